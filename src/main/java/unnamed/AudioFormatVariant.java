/*
 * Gives audio recording settings for one of three variants, picked once at construction: AAC in
 * MPEG-4 for 0, and raw 16-bit PCM for 1 and for any other value. For each variant the class
 * builds the codec format, the recorder output flags, the mime type and a reader that either
 * writes samples to a path or streams them to a data source. The reader relies on the keys that
 * createMediaFormat puts into the format.
 */
package unnamed;

import android.media.MediaCodecInfo.CodecProfileLevel;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaRecorder;
import android.media.MediaRecorder.AudioEncoder;

import java.io.IOException;

/**
 * Audio formats chosen by variant: 0 is AAC, 1 and any other value are raw PCM.
 */
public final class AudioFormatVariant extends AudioFormatBase {
    /**
     * Decides every switch below. Values other than 0 and 1 fall to the default branches.
     */
    public final int variant;

    public AudioFormatVariant(int variant) {
        this.variant = variant;
    }

    @Override
    public CodecProfile getProfileFlags(AudioConfig audioFormat) {
        // Variant 0 maps profile ordinal 1 to AAC_ELD and ordinal 2 to HE_AAC. Any other ordinal maps
        // to AAC, always in MPEG-4.
        switch (variant) {
            case 0: {
                int ordinal = audioFormat.profile.ordinal();
                return new CodecProfile(MediaRecorder.OutputFormat.MPEG_4,
                        ordinal != 1 ? (ordinal != 2 ? AudioEncoder.AAC : AudioEncoder.HE_AAC) : AudioEncoder.AAC_ELD);
            }
            default:
                // Variants other than 0 take the base class mapping unchanged.
                return super.getProfileFlags(audioFormat);
        }
    }

    @Override
    public boolean isSupported(AudioConfig audioFormat) {
        switch (variant) {
            case 0:
                // Only the AacLc profile counts as supported, even though the profile mapping also
                // handles other ordinals.
                return audioFormat.profile == AudioProfile.AacLc;
            case 1:
                // Raw PCM accepts every configuration.
                return true;
            default:
                return super.isSupported(audioFormat);
        }
    }

    @Override
    public final SampleReader createSampleReader(MediaFormat mediaFormat, String path,
            AudioDataSource audioDataSource) throws IOException {
        switch (variant) {
            case 0:
                if (path == null) {
                    // The "aac-profile" key is set only by the variant 0 branch of
                    // createMediaFormat. A format without it makes getInteger throw.
                    return new AacSampleStream(mediaFormat.getInteger("sample-rate"),
                            mediaFormat.getInteger("channel-count"), mediaFormat.getInteger("aac-profile"),
                            audioDataSource);
                }
                // With a path, the samples go to an MPEG-4 file through the muxer.
                return new MuxedSampleFile(MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4, path, true);
            case 1:
                if (path == null) {
                    return new RawSampleStream(25, audioDataSource);
                }
                return new RawSampleFile(path);
            default:
                if (path != null) {
                    // Reads the "x-frame-size-in-bytes" key that the raw branches of
                    // createMediaFormat set.
                    return new FramedSampleFile(path, mediaFormat.getInteger("x-frame-size-in-bytes"));
                }
                Logger.log("Path not provided. Stream is not supported.");
                // Callers get null here and have to handle the missing reader.
                return null;
        }
    }

    @Override
    public final MediaFormat createMediaFormat(AudioConfig audioFormat) {
        switch (variant) {
            case 0: {
                MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm", audioFormat.sampleRate,
                        audioFormat.channelCount);
                format.setInteger("bitrate", audioFormat.bitRate);
                int ordinal = audioFormat.profile.ordinal();
                // Uses the same ordinal mapping as getProfileFlags: 1 gives ELD, 2 gives HE, and
                // anything else gives LC.
                int aacProfile = ordinal == 1 ? CodecProfileLevel.AACObjectELD
                        : ordinal == 2 ? CodecProfileLevel.AACObjectHE : CodecProfileLevel.AACObjectLC;
                format.setInteger("aac-profile", aacProfile);
                return format;
            }
            case 1: {
                // 16-bit samples
                int frameSize = audioFormat.channelCount * 16 / 8;
                MediaFormat format = MediaFormat.createAudioFormat("audio/raw", audioFormat.sampleRate,
                        audioFormat.channelCount);
                format.setInteger("x-frame-size-in-bytes", frameSize);
                return format;
            }
            default: {
                // 16-bit samples
                int frameSize = audioFormat.channelCount * 16 / 8;
                MediaFormat format = MediaFormat.createAudioFormat("audio/raw", audioFormat.sampleRate,
                        audioFormat.channelCount);
                format.setInteger("x-frame-size-in-bytes", frameSize);
                return format;
            }
        }
    }

    @Override
    public final String getMimeType() {
        // Has to agree with the mime type that createMediaFormat uses for the same variant.
        switch (variant) {
            case 0:
                return "audio/mp4a-latm";
            case 1:
                return "audio/raw";
            default:
                return "audio/raw";
        }
    }
}
