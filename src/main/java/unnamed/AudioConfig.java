/*
 * Bundles the profile, sample rate, channel count and bit rate that every format method takes; the
 * values are fixed once constructed and are not checked here.
 */
package unnamed;

/** A recording config. */
public final class AudioConfig {
    public final AudioProfile profile;
    public final int sampleRate;
    public final int channelCount;
    public final int bitRate;

    public AudioConfig(AudioProfile profile, int sampleRate, int channelCount, int bitRate) {
        this.profile = profile;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.bitRate = bitRate;
    }
}
