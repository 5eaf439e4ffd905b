/*
 * Decodes integers from data through one cursor; callers fill data themselves and set the cursor
 * with reset or setPosition.
 */
package unnamed;

/** Reads numbers from a byte array, moving on as it goes. */
public final class ByteReader {
    public byte[] data;
    private int position;

    public ByteReader(int size) {
        data = new byte[size];
    }

    /** Starts reading again from the front, before limit bytes are filled into data. */
    public void reset(int limit) {
        // Only the cursor returns to 0; data keeps its size and contents.
        position = 0;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int readUnsignedByte() {
        // The mask turns a stored -1 into 255.
        return data[position++] & 0xFF;
    }

    /** A big-endian int. */
    public int readInt() {
        return readUnsignedByte() << 24 | readUnsignedByte() << 16 | readUnsignedByte() << 8 | readUnsignedByte();
    }

    /** A big-endian unsigned int. */
    public long readUnsignedInt() {
        return readInt() & 0xFFFFFFFFL;
    }

    /** A little-endian long. */
    public long readLittleEndianLong() {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            // Byte i lands in bits 8*i and up, so the first byte is the lowest; the cast to long
            // lets the shifts of 32 to 56 work.
            value |= (long) readUnsignedByte() << (8 * i);
        }
        return value;
    }
}
