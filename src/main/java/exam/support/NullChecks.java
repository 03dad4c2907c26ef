package exam.support;

/**
 * Checks of parameters that must not be null.
 */
public final class NullChecks {
    private NullChecks() {
    }

    /** Throws NullPointerException naming {@code name} when {@code value} is null. */
    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
