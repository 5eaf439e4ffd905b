/*
 * Serves a byte array through two cursors: position, moved by skips, and peekPosition, which runs
 * ahead on peeks and returns to position on a reset or a skip.
 */
package unnamed;

import java.io.EOFException;

/** A {@link PeekableInput} over a byte array. */
public final class ByteArrayInput implements PeekableInput {
    public final byte[] data;
    private int position;
    private int peekPosition;

    public ByteArrayInput(byte[] data) {
        this.data = data;
    }

    @Override
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException {
        // Only a nonempty peek that starts exactly at the end may return false; a zero-length peek
        // there returns true.
        if (peekPosition == data.length && length > 0 && allowEndOfInput) {
            return false;
        }
        // Too few bytes, e.g. 5 asked with 3 left, throws before anything is copied or moved.
        if (data.length - peekPosition < length) {
            throw new EOFException();
        }
        System.arraycopy(data, peekPosition, target, offset, length);
        peekPosition += length;
        return true;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public long getPeekPosition() {
        return peekPosition;
    }

    @Override
    public void resetPeekPosition() {
        peekPosition = position;
    }

    @Override
    public void skipFully(int length) throws EOFException {
        if (data.length - position < length) {
            throw new EOFException();
        }
        position += length;
        // Skipping drops any peek in progress.
        peekPosition = position;
    }

    @Override
    public int skip(int length) throws EOFException {
        // At the end this gives -1; otherwise it skips only what remains, e.g. 10 asked with 4
        // left skips 4.
        if (position == data.length) {
            return -1;
        }
        int skipped = Math.min(length, data.length - position);
        skipFully(skipped);
        return skipped;
    }
}
