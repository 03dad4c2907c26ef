package exam.support;

/**
 * Common functions, such as the identity function.
 */
public final class Functions {

    /**
     * Identity function. Always return the same value that was used as its argument.
     *
     * @param x any object.
     * @param <T> the type of object.
     * @return same object as argument.
     */
    public static <T> T identity(T x) {
        // Returns the argument itself, not a copy, and null passes through unchanged.
        return x;
    }
}
