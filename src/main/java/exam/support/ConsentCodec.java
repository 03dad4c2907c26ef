package exam.support;

/**
 * Converts a {@link ConsentValue} to and from its one-character key.
 */
public final class ConsentCodec {

    private ConsentCodec() {
    }

    /** An unknown character gives UNINITIALIZED. */
    public static ConsentValue fromChar(char c) {
        for (ConsentValue value : ConsentValue.values()) {
            if (value.code == c) {
                return value;
            }
        }
        return ConsentValue.UNINITIALIZED;
    }

    public static char toChar(ConsentValue value) {
        return value.code;
    }
}
