package exam.support;

import java.util.Iterator;

/**
 * Iterator helpers.
 */
public final class IteratorUtil {
    private IteratorUtil() {
    }

    /** An iterable that gives {@code iterator}; it can be iterated once only. */
    public static <T> Iterable<T> asIterable(Iterator<T> iterator) {
        return () -> iterator;
    }
}
