package exam.support;

/**
 * Writes the bytes of a message into an array of the exact size.
 */
public final class CodedOutputStream implements ByteOutput {
    public final byte[] buffer;
    private int position;

    private CodedOutputStream(byte[] buffer) {
        this.buffer = buffer;
    }

    public static CodedOutputStream newInstance(byte[] buffer) {
        return new CodedOutputStream(buffer);
    }

    @Override
    public void write(byte[] value, int offset, int length) {
        if (length > buffer.length - position) {
            throw new IllegalStateException("Out of space: position " + position + ", limit " + buffer.length + ", length " + length);
        }
        System.arraycopy(value, offset, buffer, position, length);
        position += length;
    }

    /** Throws IllegalStateException unless the whole array was written. */
    public void checkNoSpaceLeft() {
        if (position != buffer.length) {
            throw new IllegalStateException("Did not write as much data as expected.");
        }
    }
}
