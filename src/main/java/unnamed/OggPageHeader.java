package unnamed;

import java.io.EOFException;
import java.io.IOException;

/**
 * The header of an ogg page.
 */
public final class OggPageHeader {
    /**
     * The type flags.
     */
    public int headerType;

    /**
     * The absolute granule position of the page.
     */
    public long granulePosition;

    /**
     * The number of segments in the page header.
     */
    public int segmentCount;

    /**
     * The total size of the page header, in bytes, including the lacing values.
     */
    public int headerSize;

    /**
     * The total size of the data to which the lacing values in this header refer,
     * in bytes.
     */
    public int payloadSize;

    /**
     * The length of each segment in the page header, in bytes.
     */
    public final int[] laceValues = new int[255];

    /**
     * 255 bytes holds either the 27-byte fixed header or up to 255 lacing values.
     */
    public final ByteReader scratch = new ByteReader(255);

    /**
     * Peeks the ogg page header into the instance. The input has to be positioned so
     * that the next four bytes are the ogg capture pattern.
     *
     * @param input The input to read from.
     * @param quiet Whether to return {@code false} rather than throwing an
     *              exception if the header cannot be populated.
     * @return {@code true} if the header was successfully populated, {@code false}
     *         if not.
     * @throws IOException If peeking data fails.
     */
    public final boolean populate(PeekableInput input, boolean quiet) throws IOException {
        // Fields are cleared first, so a failed call never leaves values from a previous page.
        headerType = 0;
        granulePosition = 0L;
        segmentCount = 0;
        headerSize = 0;
        payloadSize = 0;
        scratch.reset(27);
        boolean success;
        try {
            // 27 bytes is the fixed part of the header, before the lacing values.
            success = input.peekFully(scratch.data, 0, 27, quiet);
        } catch (EOFException e) {
            if (!quiet) {
                throw e;
            }
            success = false;
        }
        // 1332176723 is the "OggS" capture pattern
        if (!success || scratch.readUnsignedInt() != 1332176723L) {
            // A missing capture pattern returns false even when quiet is false. Only a revision
            // mismatch or a failed peek throws.
            return false;
        }
        // a bit stream revision other than 0 is unknown
        if (scratch.readUnsignedByte() != 0) {
            if (!quiet) {
                throw MalformedDataException.create("unsupported bit stream revision");
            }
            return false;
        }
        headerType = scratch.readUnsignedByte();
        granulePosition = scratch.readLittleEndianLong();
        scratch.readInt(); // serialNumber
        scratch.readInt(); // pageSequenceNumber
        scratch.readInt(); // checkSum
        segmentCount = scratch.readUnsignedByte();
        // e.g. 3 segments give a 30-byte header.
        headerSize = segmentCount + 27;
        // Peeking continues right after the fixed header, so the lacing values land in scratch
        // from offset 0.
        scratch.reset(segmentCount);
        boolean fullRead;
        try {
            fullRead = input.peekFully(scratch.data, 0, segmentCount, quiet);
        } catch (EOFException e) {
            if (!quiet) {
                throw e;
            }
            fullRead = false;
        }
        if (!fullRead) {
            return false;
        }
        // segmentCount is at most 255, so laceValues never overflows. Lacing values 255, 255 and
        // 10 give a payloadSize of 520.
        for (int i = 0; i < segmentCount; i++) {
            int laceValue = scratch.readUnsignedByte();
            laceValues[i] = laceValue;
            payloadSize += laceValue;
        }
        return true;
    }

    /**
     * Advances the input to the next ogg capture pattern, looking no further than the
     * limit (-1 for no limit).
     *
     * @param input The input to read from.
     * @param limit The position at which to stop searching, or -1.
     * @return {@code true} if a page header was found, {@code false} if not.
     * @throws IOException If reading or peeking data fails.
     */
    public final boolean skipToPageHeader(PeekableInput input, long limit) throws IOException {
        // Nothing may be peeked ahead on entry. The peek and read positions must be equal.
        Checks.checkState(input.getPosition() == input.getPeekPosition());
        scratch.reset(4);
        // The +4 keeps all four peeked bytes before the limit, e.g. with limit 100 the search
        // stops at position 96.
        while (limit == -1L || input.getPosition() + 4L < limit) {
            boolean peeked = false;
            try {
                peeked = input.peekFully(scratch.data, 0, 4, true);
            } catch (EOFException e) {
                // end of input: the pattern was not found
            }
            if (!peeked) {
                break;
            }
            scratch.setPosition(0);
            if (scratch.readUnsignedInt() == 1332176723L) {
                // Rewinds the peek so the input is left positioned at the capture pattern.
                input.resetPeekPosition();
                return true;
            }
            // Moves one byte at a time, so a pattern at any offset is found.
            input.skipFully(1);
        }
        // otherwise skip to the limit or the end of the input
        while ((limit == -1L || input.getPosition() < limit) && input.skip(1) != -1) {
        }
        return false;
    }
}
