/*
 * Holds only the file path, fixed at construction.
 */
package unnamed;

/** Reads raw PCM samples from a file. */
public final class RawSampleFile implements SampleReader {
    public final String path;

    public RawSampleFile(String path) {
        this.path = path;
    }
}
