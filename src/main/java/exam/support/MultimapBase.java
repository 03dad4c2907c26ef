package exam.support;

import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An unmodifiable multimap: each key maps to a set of values; {@link #size} counts the values.
 */
public abstract class MultimapBase<K, V> {
    public final transient ValueMap<K, ? extends Collection<V>> map;
    public final transient int size;

    protected MultimapBase(ValueMap<K, ? extends Collection<V>> map, int size) {
        this.map = map;
        this.size = size;
    }

    /**
     * Collects key-value pairs; subclasses build the multimap, ordering keys and values by the
     * comparators when set.
     */
    public abstract static class Builder<K, V> {
        public final Map<K, Collection<V>> map = new LinkedHashMap<>();
        public Comparator<? super K> keyComparator;
        public Comparator<? super V> valueComparator;
    }
}
