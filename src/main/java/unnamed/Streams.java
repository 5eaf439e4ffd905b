/*
 * Copies in 8192-byte chunks until read returns -1; neither stream is closed or flushed.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stream helpers. */
public final class Streams {
    /** Copies everything that is left in input to output. */
    public static void copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        // A read of 0 bytes just loops again; only a negative count ends the copy.
        for (int count; (count = input.read(buffer)) >= 0; ) {
            output.write(buffer, 0, count);
        }
    }
}
