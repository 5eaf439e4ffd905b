/*
 * Holds the muxer format, path and audio-only flag it was built with; all three are final and set
 * only here.
 */
package unnamed;

/** Reads the samples of a muxed file. */
public final class MuxedSampleFile implements SampleReader {
    /** MediaMuxer's output format: 0 is MPEG-4. */
    public final int muxerFormat;
    public final String path;
    public final boolean audioOnly;

    public MuxedSampleFile(int muxerFormat, String path, boolean audioOnly) {
        this.muxerFormat = muxerFormat;
        this.path = path;
        this.audioOnly = audioOnly;
    }
}
