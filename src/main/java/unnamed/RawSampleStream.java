/*
 * Keeps the chunk length in milliseconds and the data source, both fixed when the reader is built.
 */
package unnamed;

/** Reads raw PCM samples from a stream, in chunks of the given length. */
public final class RawSampleStream implements SampleReader {
    public final int chunkMillis;
    public final AudioDataSource source;

    public RawSampleStream(int chunkMillis, AudioDataSource source) {
        this.chunkMillis = chunkMillis;
        this.source = source;
    }
}
