/*
 * A static helper class that can't be instantiated; max wraps Math.max for ints.
 */
package exam.support;

/**
 * Small arithmetic helpers.
 */
public final class MathUtils {
    private MathUtils() {
    }

    public static int max(int a, int b) {
        return Math.max(a, b);
    }
}
