package exam.support;

/**
 * Null-safe comparisons of objects.
 */
public final class ObjectChecks {
    private ObjectChecks() {
    }

    /** True when both are null or {@code a.equals(b)}. */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
