/*
 * Checks OggPageHeader against pages built by hand: reading a valid header, refusing what is not a
 * page, and searching for the capture pattern. The page helper writes the 27 fixed header bytes,
 * the lacing values and a zeroed payload of their sum, so every size is predictable.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.util.Arrays;

import org.junit.Test;

public class OggPageHeaderTest {
    private final OggPageHeader header = new OggPageHeader();

    /** A page of header type 4 and granule 0x0102030405 with the given lacing values and their payload. */
    private static byte[] page(int revision, int... laceValues) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Capture pattern, revision and header type 4, then the granule as eight little-endian
        // bytes.
        out.writeBytes(new byte[]{'O', 'g', 'g', 'S', (byte) revision, 4, 5, 4, 3, 2, 1, 0, 0, 0});
        out.writeBytes(new byte[12]); // serial number, page sequence number, checksum
        out.write(laceValues.length);
        for (int laceValue : laceValues) {
            out.write(laceValue);
        }
        out.writeBytes(new byte[Arrays.stream(laceValues).sum()]);
        return out.toByteArray();
    }

    @Test
    public void readsAPageHeader() throws Exception {
        assertTrue(header.populate(new ByteArrayInput(page(0, 255, 255, 10)), false));
        assertEquals(4, header.headerType);
        assertEquals(0x0102030405L, header.granulePosition);
        assertEquals(3, header.segmentCount);
        // 27 fixed bytes plus one per lacing value: 27 + 3 = 30.
        assertEquals(30, header.headerSize);
        // The payload is the lacing sum: 255 + 255 + 10 = 520.
        assertEquals(520, header.payloadSize);
        assertEquals(10, header.laceValues[2]);
    }

    @Test
    public void populateRefusesWhatIsNoPage() throws Exception {
        byte[] noPattern = page(0);
        noPattern[0] = 'X';
        // A broken capture pattern returns false even when false is passed.
        assertFalse(header.populate(new ByteArrayInput(noPattern), false));
        // A nonzero revision returns false when true is passed and throws MalformedDataException
        // when false is passed.
        assertFalse(header.populate(new ByteArrayInput(page(1)), true));
        assertThrows(MalformedDataException.class, () -> header.populate(new ByteArrayInput(page(1)), false));
        // 20 bytes falls short of the 27-byte fixed header, giving false or EOFException in the
        // same two ways.
        byte[] cutOff = Arrays.copyOf(page(0), 20);
        assertFalse(header.populate(new ByteArrayInput(cutOff), true));
        assertThrows(EOFException.class, () -> header.populate(new ByteArrayInput(cutOff), false));
    }

    @Test
    public void skipToPageHeaderStopsAtThePatternTheLimitOrTheEnd() throws Exception {
        byte[] data = new byte[40];
        // page(0) is exactly 27 bytes, placed at offset 5 among zeros.
        System.arraycopy(page(0), 0, data, 5, 27);
        ByteArrayInput input = new ByteArrayInput(data);
        // With no limit (-1) the search stops at the pattern, leaving the read and peek positions
        // both at 5.
        assertTrue(header.skipToPageHeader(input, -1L));
        assertEquals(5L, input.getPosition());
        assertEquals(5L, input.getPeekPosition());
        input = new ByteArrayInput(data);
        // A limit of 8 ends the search at 8 without reporting the pattern at 5, which would run
        // past the limit.
        assertFalse(header.skipToPageHeader(input, 8L));
        assertEquals(8L, input.getPosition());
        ByteArrayInput empty = new ByteArrayInput(new byte[10]);
        // With no pattern anywhere the search returns false, with all 10 bytes skipped.
        assertFalse(header.skipToPageHeader(empty, -1L));
        assertEquals(10L, empty.getPosition());
        ByteArrayInput peeked = new ByteArrayInput(data);
        // A pending peek makes the search throw IllegalStateException.
        peeked.peekFully(new byte[1], 0, 1, false);
        assertThrows(IllegalStateException.class, () -> header.skipToPageHeader(peeked, -1L));
    }
}
