/*
 * As an IOException it passes through the same throws clauses as read failures; instances come
 * only from create.
 */
package unnamed;

import java.io.IOException;

/** Input data that does not follow its format. */
public final class MalformedDataException extends IOException {
    private MalformedDataException(String message) {
        super(message);
    }

    public static MalformedDataException create(String message) {
        return new MalformedDataException(message);
    }
}
