/*
 * Prints, from system properties, what each audio format variant answers for one config and the
 * header fields of every page in an Ogg file. The two parts are independent: profile turns on the
 * format report, and ogg turns on the page dump.
 */
package unnamed;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What each audio format variant answers for a config, and every page of an Ogg file (see README). */
@RunWith(RobolectricTestRunner.class)
public class MediaExample {
    @Test
    public void run() throws Exception {
        if (System.getProperty("profile") != null) {
            // profile must name an AudioProfile such as AacLc, and sampleRate, channelCount and
            // bitRate must all be set, since unboxing an absent Integer.getInteger throws
            // NullPointerException.
            AudioConfig config = new AudioConfig(AudioProfile.valueOf(System.getProperty("profile")),
                    Integer.getInteger("sampleRate"), Integer.getInteger("channelCount"), Integer.getInteger("bitRate"));
            for (int variant = 0; variant <= 2; variant++) {
                AudioFormatVariant format = new AudioFormatVariant(variant);
                CodecProfile profile = format.getProfileFlags(config);
                // Each reader gets a freshly built media format; the path reader uses the path
                // property, which may be null.
                System.out.println("variant " + variant + ": " + format.getMimeType() + ", supported "
                        + format.isSupported(config) + ", recorder profile "
                        + (profile == null ? "none" : profile.outputFormat + "/" + profile.audioEncoder)
                        + "\n  " + format.createMediaFormat(config) + "\n  path: "
                        + describe(format.createSampleReader(format.createMediaFormat(config), System.getProperty("path"), null))
                        + "\n  stream: " + describe(format.createSampleReader(format.createMediaFormat(config), null,
                        new AudioDataSource() {
                        })));
            }
        }
        if (System.getProperty("ogg") != null) {
            ByteArrayInput input = new ByteArrayInput(Files.readAllBytes(Paths.get(System.getProperty("ogg"))));
            OggPageHeader header = new OggPageHeader();
            // Ends when no further capture pattern is found; passing false makes populate throw on
            // a malformed or cut-off page rather than return false.
            for (int page = 0; header.skipToPageHeader(input, -1L) && header.populate(input, false); page++) {
                System.out.println("page " + page + ": type " + header.headerType + ", granule "
                        + header.granulePosition + ", segments " + header.segmentCount + ", payload " + header.payloadSize);
                // Skipping the header and payload moves past the page and resets the peek
                // position, as the next skipToPageHeader requires.
                input.skipFully(header.headerSize + header.payloadSize);
            }
        }
    }

    /**
     * Lists the reader's public fields and their values by reflection, or none for a null reader.
     */
    private static String describe(SampleReader reader) throws IllegalAccessException {
        String text = reader == null ? "none" : reader.getClass().getSimpleName();
        for (Field field : reader == null ? new Field[0] : reader.getClass().getFields()) {
            text += " " + field.getName() + "=" + field.get(reader);
        }
        return text;
    }
}
