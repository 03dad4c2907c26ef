package exam.support;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An unmodifiable set of values; it keeps the order of its backing set.
 */
public class ValueSet<V> extends AbstractSet<V> {
    private static final ValueSet<Object> EMPTY = new ValueSet<>(Collections.emptySet());

    private final Set<V> values;

    public ValueSet(Set<V> values) {
        this.values = values;
    }

    @SuppressWarnings("unchecked")
    public static <V> ValueSet<V> emptyInstance() {
        return (ValueSet<V>) EMPTY;
    }

    /** The distinct values of {@code values}, in their first order. */
    public static <V> ValueSet<V> copyOf(Collection<? extends V> values) {
        return values.isEmpty() ? ValueSet.<V>emptyInstance() : new ValueSet<>(new LinkedHashSet<V>(values));
    }

    @Override
    public Iterator<V> iterator() {
        return Collections.unmodifiableSet(values).iterator();
    }

    @Override
    public int size() {
        return values.size();
    }
}
