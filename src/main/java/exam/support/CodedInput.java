package exam.support;

/**
 * Reads bytes of a message, in order, from a part of an array.
 */
public final class CodedInput {
    public final byte[] buffer;
    public final int limit;
    /** True when the array can't change, so read bytes may share it. */
    public final boolean immutable;
    private int position;

    private CodedInput(byte[] buffer, int offset, int length, boolean immutable) {
        this.buffer = buffer;
        this.position = offset;
        this.limit = offset + length;
        this.immutable = immutable;
    }

    public static CodedInput newInstance(byte[] buffer, int offset, int length, boolean immutable) {
        return new CodedInput(buffer, offset, length, immutable);
    }
}
