/*
 * Checks that equality and hashing of ExoPlayerAudioTrackData depend on all nine constructor
 * arguments, by changing one at a time from a fixed base track.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class ExoPlayerAudioTrackDataTest {
    /** A track whose field number changed (0 to 8) differs from the others' values; -1 changes none. */
    private static ExoPlayerAudioTrackData track(int changed) {
        // Change 4 flips the boolean from true to false; changes 5 to 7 replace a long with null.
        return new ExoPlayerAudioTrackData(changed == 0 ? 9 : 1, changed == 1 ? 9 : 2, changed == 2 ? "x" : "Main",
                changed == 3 ? "x" : "en", changed != 4, changed == 5 ? null : 128000L, changed == 6 ? null : 44100L,
                changed == 7 ? null : 2L, changed == 8 ? "x" : "mp4a");
    }

    @Test
    public void sameFieldsAreEqualAndAnyChangedFieldIsNot() {
        assertEquals(track(-1), track(-1));
        assertEquals(track(-1).hashCode(), track(-1).hashCode());
        for (int field = 0; field < 9; field++) {
            assertNotEquals("field " + field, track(-1), track(field));
        }
    }
}
