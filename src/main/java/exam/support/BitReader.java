package exam.support;

/**
 * Reads big-endian bit fields from a byte array.
 */
public final class BitReader {
    public byte[] data;
    public int byteOffset;
    public int bitOffset;
    public int byteLimit;

    public BitReader(byte[] data) {
        reset(data);
    }

    /** Reads the array from its start. */
    public void reset(byte[] data) {
        this.data = data;
        byteOffset = 0;
        bitOffset = 0;
        byteLimit = data.length;
    }

    public int bitsLeft() {
        return (byteLimit - byteOffset) * 8 - bitOffset;
    }

    public int getBitPosition() {
        return byteOffset * 8 + bitOffset;
    }

    public void setPosition(int position) {
        byteOffset = position / 8;
        bitOffset = position - (byteOffset * 8);
    }

    public void skipBits(int numBits) {
        setPosition(getBitPosition() + numBits);
    }

    public boolean readBit() {
        boolean value = (data[byteOffset] & (0x80 >> bitOffset)) != 0;
        skipBits(1);
        return value;
    }

    /** Reads up to 32 bits as an unsigned value. */
    public int readBits(int numBits) {
        int value = 0;
        for (int i = 0; i < numBits; i++) {
            value = (value << 1) | (readBit() ? 1 : 0);
        }
        return value;
    }

    /** Reads up to 64 bits as an unsigned value. */
    public long readBitsLong(int numBits) {
        long value = 0;
        for (int i = 0; i < numBits; i++) {
            value = (value << 1) | (readBit() ? 1 : 0);
        }
        return value;
    }

    /**
     * Reads numBits bits into the buffer from the byte at offset on; the last byte is filled
     * from its high bits.
     */
    public void readBytes(byte[] buffer, int offset, int numBits) {
        int fullBytes = numBits / 8;
        for (int i = 0; i < fullBytes; i++) {
            buffer[offset + i] = (byte) readBits(8);
        }
        int rest = numBits - fullBytes * 8;
        if (rest > 0) {
            int last = offset + fullBytes;
            int mask = 0xFF >> rest;
            buffer[last] = (byte) ((buffer[last] & mask) | (readBits(rest) << (8 - rest)));
        }
    }
}
