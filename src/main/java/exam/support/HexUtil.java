package exam.support;

/**
 * Hex encoding of byte arrays.
 */
public final class HexUtil {
    public static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();

    /**
     * Two lower-case hex digits per byte: {0x0f, 0xa0} gives "0fa0".
     */
    public static String toHexString(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            chars[i * 2] = HEX_CHARS[v >>> 4];
            chars[i * 2 + 1] = HEX_CHARS[v & 0x0F];
        }
        return new String(chars);
    }
}
