package unnamed;

import android.media.MediaFormat;

import java.io.IOException;

/**
 * Audio formats chosen by variant: 0 is AAC, 1 and any other value are raw PCM.
 */
public final class AudioFormatVariant extends AudioFormatBase {
    /**
     * 0 selects AAC. 1 and any other value both give raw PCM but differ in support, readers and
     * streaming.
     */
    public final int variant;

    public AudioFormatVariant(int variant) {
        this.variant = variant;
    }

    @Override
    public CodecProfile getProfileFlags(AudioConfig audioFormat) {
        // Variant 0 maps profile ordinal 1 to 5 and ordinal 2 to 4. Any other ordinal maps to 3,
        // with the first value always 2.
        switch (variant) {
            case 0: {
                int ordinal = audioFormat.profile.ordinal();
                return new CodecProfile(2, ordinal != 1 ? (ordinal != 2 ? 3 : 4) : 5);
            }
            default:
                return super.getProfileFlags(audioFormat);
        }
    }

    @Override
    public boolean isSupported(AudioConfig audioFormat) {
        switch (variant) {
            case 0:
                // Variant 0 accepts only AacLc. Variant 1 accepts every config.
                return audioFormat.profile == AudioProfile.AacLc;
            case 1:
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
                // With no path, samples are read from audioDataSource, using the rate, channel
                // count and aac-profile of mediaFormat.
                if (path == null) {
                    return new AacSampleStream(mediaFormat.getInteger("sample-rate"),
                            mediaFormat.getInteger("channel-count"), mediaFormat.getInteger("aac-profile"),
                            audioDataSource);
                }
                return new MuxedSampleFile(0, path, true);
            case 1:
                if (path == null) {
                    return new RawSampleStream(25, audioDataSource);
                }
                return new RawSampleFile(path);
            default:
                // Any other variant needs a path. Without one it logs and returns null, so callers
                // must handle null.
                if (path != null) {
                    return new FramedSampleFile(path, mediaFormat.getInteger("x-frame-size-in-bytes"));
                }
                Logger.log("Path not provided. Stream is not supported.");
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
                // Ordinal 1 gives aac-profile 39 and ordinal 2 gives 5. Anything else gives 2.
                int aacProfile = ordinal == 1 ? 39 : ordinal == 2 ? 5 : 2;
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
