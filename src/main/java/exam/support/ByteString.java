/*
 * Wraps its own copy of a byte array, so equality and hashing follow the bytes' content rather
 * than the array's identity.
 */
package exam.support;

import java.util.Arrays;

/**
 * An immutable sequence of bytes, compared by content.
 */
public final class ByteString implements ByteSequence {
    private final byte[] bytes;

    public ByteString(byte[] bytes) {
        // Copying keeps later writes to the caller's array out of this value.
        this.bytes = bytes.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteString && Arrays.equals(bytes, ((ByteString) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
