package exam.support;

import java.util.Arrays;

/**
 * equals and hashCode helpers.
 */
public final class HashUtil {

    private HashUtil() {
    }

    /** Null-safe equality. */
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Hash of the values, 0 for nulls. */
    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }

    /** The same hash for every instance of the class, for classes whose instances are all equal. */
    public static int classHash(Class<?> type) {
        return type.getName().hashCode();
    }
}
