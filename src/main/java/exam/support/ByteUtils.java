package exam.support;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Constants and hashing for byte strings.
 */
public final class ByteUtils {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private ByteUtils() {
    }

    /** Continues hash {@code h} over {@code length} bytes from {@code offset}, as 31 * h + byte. */
    public static int partialHash(int h, byte[] bytes, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            h = h * 31 + bytes[i];
        }
        return h;
    }
}
