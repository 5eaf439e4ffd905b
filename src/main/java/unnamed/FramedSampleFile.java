/*
 * Holds the path and frame size it was built with; neither changes afterwards.
 */
package unnamed;

/** Reads samples from a file, a frame of the given size at a time. */
public final class FramedSampleFile implements SampleReader {
    public final String path;
    public final int frameSize;

    public FramedSampleFile(String path, int frameSize) {
        this.path = path;
        this.frameSize = frameSize;
    }
}
