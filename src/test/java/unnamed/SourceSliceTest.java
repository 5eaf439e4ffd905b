/*
 * Checks that a SourceSlice keeps its start and end positions exactly as passed to the
 * constructor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SourceSliceTest {
    @Test
    public void holdsThePositionsAsGiven() {
        // The first argument is null and the end (4) is below the start (10), so the test expects
        // neither to be rejected or reordered.
        SourceSlice slice = new SourceSlice(null, 10L, 4L);
        assertEquals(10L, slice.startPosition);
        assertEquals(4L, slice.endPosition);
    }
}
