/*
 * Two cursors over one input: the read position, moved by skips, and a peek position that starts
 * there and runs ahead while peeking. Callers peek to inspect bytes, then skip or reset;
 * OggPageHeader's search throws IllegalStateException while a peek is pending.
 */
package unnamed;

import java.io.IOException;

/** An input that can be peeked ahead of its read position. Reading or skipping resets the peek position. */
public interface PeekableInput {
    /**
     * Copies the next bytes from the peek position and moves it on. At the end of the input before the
     * first byte: false when allowEndOfInput, else EOFException; an input that ends part way throws it too.
     */
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    long getPosition();

    long getPeekPosition();

    /** Puts the peek position back at the read position. */
    void resetPeekPosition();

    /** EOFException when fewer than length bytes remain. */
    void skipFully(int length) throws IOException;

    /** Skips up to length bytes and returns how many, or -1 at the end. */
    int skip(int length) throws IOException;
}
