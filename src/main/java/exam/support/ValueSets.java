package exam.support;

import java.util.Collection;
import java.util.Comparator;
import java.util.TreeSet;

/**
 * Makes value sets sorted by a comparator.
 */
public final class ValueSets {
    private ValueSets() {
    }

    public static <V> ValueSet<V> sortedSetOf(Comparator<? super V> comparator) {
        return new ValueSet<>(new TreeSet<V>(comparator));
    }

    /** The distinct values of {@code values}, sorted by {@code comparator}. */
    public static <V> ValueSet<V> sortedCopyOf(Comparator<? super V> comparator, Collection<? extends V> values) {
        TreeSet<V> set = new TreeSet<>(comparator);
        set.addAll(values);
        return new ValueSet<>(set);
    }
}
