package exam.support;

import java.util.Arrays;

/**
 * Hash codes of several values.
 */
public final class Hashing {
    private Hashing() {
    }

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }
}
