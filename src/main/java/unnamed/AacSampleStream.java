/*
 * Carries the sample rate, channel count, AAC profile and data source a reader is built with; all
 * four are final and set only in the constructor.
 */
package unnamed;

/** Reads AAC samples from a stream. */
public final class AacSampleStream implements SampleReader {
    public final int sampleRate;
    public final int channelCount;
    public final int aacProfile;
    public final AudioDataSource source;

    public AacSampleStream(int sampleRate, int channelCount, int aacProfile, AudioDataSource source) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.aacProfile = aacProfile;
        this.source = source;
    }
}
