package exam.support;

/**
 * Null and equality checks shared by many classes.
 */
public final class Checks {
    private Checks() {
    }

    /** True when both are null or {@code a.equals(b)}. */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Throws NullPointerException naming {@code expression} when {@code value} is null.
     */
    public static void checkExpressionNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** Returns {@code value}, or throws NullPointerException when it is null. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** Returns {@code value}, or throws NullPointerException when it is null. */
    public static <T> T notNull(T value) {
        return checkNotNull(value);
    }
}
