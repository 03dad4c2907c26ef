/*
 * Compares two possibly null Comparables, ordering null first and otherwise delegating to
 * compareTo.
 */
package exam.support;

public class NullSafeCompare {
    // Nulls sort before any non-null value.
    @SuppressWarnings("unchecked")
    public static final <T extends Comparable<?>> int compareNullSafe(T first, T second) {
        // The identity check also makes two nulls compare equal, returning 0.
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return ((Comparable<Object>) first).compareTo(second);
    }
}
