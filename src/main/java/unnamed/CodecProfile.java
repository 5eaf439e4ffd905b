/*
 * Two MediaRecorder constants returned by getProfileFlags, both fixed when constructed.
 */
package unnamed;

/** A recorder profile: MediaRecorder's output format and audio encoder. */
public final class CodecProfile {
    public final int outputFormat;
    public final int audioEncoder;

    public CodecProfile(int outputFormat, int audioEncoder) {
        this.outputFormat = outputFormat;
        this.audioEncoder = audioEncoder;
    }
}
