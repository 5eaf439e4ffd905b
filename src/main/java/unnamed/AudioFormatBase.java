package unnamed;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaFormat;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/** What a recording format answers for a config, with the small helpers its callers share. */
public abstract class AudioFormatBase {
    /** The recorder profile for the config; null when the format has none. */
    public CodecProfile getProfileFlags(AudioConfig audioFormat) {
        return null;
    }

    /** Whether the device can capture 16-bit PCM at the config's sample rate and channel count. */
    public boolean isSupported(AudioConfig audioFormat) {
        if (audioFormat.channelCount != 1 && audioFormat.channelCount != 2) {
            return false;
        }
        int channelMask = audioFormat.channelCount == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
        return AudioRecord.getMinBufferSize(audioFormat.sampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT) > 0;
    }

    public abstract SampleReader createSampleReader(MediaFormat mediaFormat, String path,
            AudioDataSource audioDataSource) throws IOException;

    public abstract MediaFormat createMediaFormat(AudioConfig audioFormat);

    public abstract String getMimeType();

    /** A list of the one item. */
    public static <T> List<T> listOf(T item) {
        return Collections.singletonList(item);
    }

    public static boolean areEqual(Object a, Object b) {
        return Equality.areEqual(a, b);
    }

    /** The value's hash, 0 for null. */
    public static int hashOf(Object value) {
        return value == null ? 0 : value.hashCode();
    }
}
