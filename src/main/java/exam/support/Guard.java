package exam.support;

/**
 * Null check that throws at once.
 */
public final class Guard {

    private Guard() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
