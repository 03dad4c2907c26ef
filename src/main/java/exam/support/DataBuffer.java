package exam.support;

import java.io.ByteArrayOutputStream;

/**
 * Bytes waiting to be written to a {@link ByteSink}; reads take them from the front.
 */
public final class DataBuffer {
    private byte[] data = new byte[0];

    /** Appends {@code bytes}. */
    public DataBuffer write(byte[] bytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length + bytes.length);
        out.write(data, 0, data.length);
        out.write(bytes, 0, bytes.length);
        data = out.toByteArray();
        return this;
    }

    /** Number of bytes held. */
    public long size() {
        return data.length;
    }

    /** Removes and returns the first {@code byteCount} bytes. */
    public byte[] readByteArray(long byteCount) {
        if (byteCount < 0 || byteCount > data.length) {
            throw new IllegalArgumentException("byteCount " + byteCount + " of " + data.length);
        }
        int n = (int) byteCount;
        byte[] head = new byte[n];
        System.arraycopy(data, 0, head, 0, n);
        byte[] rest = new byte[data.length - n];
        System.arraycopy(data, n, rest, 0, rest.length);
        data = rest;
        return head;
    }
}
