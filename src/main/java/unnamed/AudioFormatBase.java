/*
 * Base for the recording formats: subclasses give the MIME type, MediaFormat and SampleReader for
 * a config, and they inherit the device support check and the null recorder profile unless they
 * override them.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaFormat;

import java.io.IOException;

/** What a recording format answers for a config. */
public abstract class AudioFormatBase {
    /** The recorder profile for the config; null when the format has none. */
    public CodecProfile getProfileFlags(AudioConfig audioFormat) {
        return null;
    }

    /** Whether the device can capture 16-bit PCM at the config's sample rate and channel count. */
    public boolean isSupported(AudioConfig audioFormat) {
        // Only mono and stereo have an input channel mask, so any other count fails before the
        // device is asked.
        if (audioFormat.channelCount != 1 && audioFormat.channelCount != 2) {
            return false;
        }
        int channelMask = audioFormat.channelCount == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
        // getMinBufferSize returns a negative error code for settings the device cannot record, so
        // only a positive size means supported.
        return AudioRecord.getMinBufferSize(audioFormat.sampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT) > 0;
    }

    public abstract SampleReader createSampleReader(MediaFormat mediaFormat, String path,
            AudioDataSource audioDataSource) throws IOException;

    public abstract MediaFormat createMediaFormat(AudioConfig audioFormat);

    public abstract String getMimeType();
}
