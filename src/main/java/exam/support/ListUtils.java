package exam.support;

/**
 * Helpers shared by the primitive lists of messages.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /** Returns {@code value}, or throws NullPointerException when it is null. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** The hash of a boolean, as Boolean.hashCode gives it. */
    public static int hashBoolean(boolean b) {
        return b ? 1231 : 1237;
    }

    /**
     * A list of a message that can be made read-only, and copied into a mutable list of a given
     * capacity.
     */
    public interface MutableList {
        /** A mutable copy with room for {@code capacity} elements, which must be at least the size. */
        MutableList mutableCopyWithCapacity(int capacity);

        /** Makes this list read-only; it can't be made mutable again. */
        void makeImmutable();
    }
}
