/*
 * Pins down under Robolectric what AudioFormatVariant answers for each of its three variant
 * numbers: support, recorder profile, media format keys, and which SampleReader it builds for a
 * path or a stream. Configs come from one helper with a fixed bit rate, so the format keys can be
 * predicted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.media.MediaFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioFormatVariantTest {
    /**
     * An empty data source, checked by identity to prove that the reader keeps the one it was
     * given.
     */
    private static final AudioDataSource STREAM = new AudioDataSource() {
    };

    private static AudioConfig config(AudioProfile profile, int sampleRate, int channelCount) {
        return new AudioConfig(profile, sampleRate, channelCount, 128000);
    }

    @Test
    public void aacFormatAndItsStreamReader() throws Exception {
        AudioFormatVariant aac = new AudioFormatVariant(0);
        MediaFormat format = aac.createMediaFormat(config(AudioProfile.AacLc, 44100, 2));
        // The MIME key of the built format must match what the variant reports.
        assertEquals(aac.getMimeType(), format.getString(MediaFormat.KEY_MIME));
        assertEquals(128000, format.getInteger("bitrate"));
        AacSampleStream reader = (AacSampleStream) aac.createSampleReader(format, null, STREAM);
        assertEquals(44100, reader.sampleRate);
        assertEquals(2, reader.channelCount);
        // For AacLc the stream reader carries the same aac-profile value 2 that a later test
        // expects in the media format.
        assertEquals(2, reader.aacProfile);
        assertSame(STREAM, reader.source);
    }

    @Test
    public void supportPerVariant() {
        // Variant 0 accepts a zero sample rate with three channels, which the device check would
        // refuse, yet it refuses AacHe at 44100 Hz stereo.
        assertTrue(new AudioFormatVariant(0).isSupported(config(AudioProfile.AacLc, 0, 3)));
        assertFalse(new AudioFormatVariant(0).isSupported(config(AudioProfile.AacHe, 44100, 2)));
        assertTrue(new AudioFormatVariant(1).isSupported(config(AudioProfile.AacHe, 0, 3)));
        AudioFormatVariant pcm = new AudioFormatVariant(2);
        // Variant 2 follows the device check's rules: mono at 44100 passes, while a zero rate or
        // three channels fails.
        assertTrue(pcm.isSupported(config(AudioProfile.AacLc, 44100, 1)));
        assertFalse(pcm.isSupported(config(AudioProfile.AacLc, 0, 2)));
        assertFalse(pcm.isSupported(config(AudioProfile.AacLc, 44100, 3)));
    }

    @Test
    public void recorderAndAacProfilePerAudioProfile() {
        AudioFormatVariant aac = new AudioFormatVariant(0);
        int[][] expected = {{3, 2}, {5, 39}, {4, 5}}; // encoder and aac-profile for AacLc, AacEld, AacHe
        for (AudioProfile profile : AudioProfile.values()) {
            AudioConfig config = config(profile, 44100, 2);
            // The output format stays 2 for every profile; only the encoder and aac-profile
            // change.
            assertEquals(2, aac.getProfileFlags(config).outputFormat);
            assertEquals(expected[profile.ordinal()][0], aac.getProfileFlags(config).audioEncoder);
            assertEquals(expected[profile.ordinal()][1], aac.createMediaFormat(config).getInteger("aac-profile"));
        }
        assertNull(new AudioFormatVariant(1).getProfileFlags(config(AudioProfile.AacLc, 44100, 2)));
    }

    @Test
    public void readerPerVariantWithAndWithoutPath() throws Exception {
        MediaFormat aac = new AudioFormatVariant(0).createMediaFormat(config(AudioProfile.AacLc, 44100, 2));
        // With a path, variant 0 gives a muxed-file reader and variant 1 a raw-file reader;
        // without a path, variant 1 reads the stream.
        assertTrue(new AudioFormatVariant(0).createSampleReader(aac, "a", null) instanceof MuxedSampleFile);
        MediaFormat pcm = new AudioFormatVariant(1).createMediaFormat(config(AudioProfile.AacLc, 44100, 2));
        assertTrue(new AudioFormatVariant(1).createSampleReader(pcm, "a", null) instanceof RawSampleFile);
        assertTrue(new AudioFormatVariant(1).createSampleReader(pcm, null, STREAM) instanceof RawSampleStream);
        // Given variant 1's format for 44100 Hz stereo, variant 2 uses a frame size of 4 for files
        // and returns null for a stream.
        assertEquals(4, ((FramedSampleFile) new AudioFormatVariant(2).createSampleReader(pcm, "a", null)).frameSize);
        assertNull(new AudioFormatVariant(2).createSampleReader(pcm, null, STREAM));
    }
}
