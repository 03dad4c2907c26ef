package exam.support;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * A comparator with helpers for sorting.
 */
public abstract class Ordering<T> implements Comparator<T> {
    /** The ordering of {@code comparator}. */
    public static <T> Ordering<T> from(final Comparator<T> comparator) {
        return new Ordering<T>() {
            @Override
            public int compare(T a, T b) {
                return comparator.compare(a, b);
            }
        };
    }

    /** Orders map entries by their keys. */
    public Ordering<Map.Entry<? extends T, ?>> onKeys() {
        final Ordering<T> keys = this;
        return new Ordering<Map.Entry<? extends T, ?>>() {
            @Override
            public int compare(Map.Entry<? extends T, ?> a, Map.Entry<? extends T, ?> b) {
                return keys.compare(a.getKey(), b.getKey());
            }
        };
    }

    /** A new list of {@code elements}, sorted by this ordering; equal elements keep their order. */
    public <E extends T> List<E> sortedCopy(Iterable<E> elements) {
        List<E> list = new ArrayList<>();
        for (E e : elements) {
            list.add(e);
        }
        list.sort(this);
        return list;
    }
}
