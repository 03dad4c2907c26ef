package exam.support;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * An unmodifiable map that keeps the order its entries were put in.
 */
public final class ValueMap<K, V> extends AbstractMap<K, V> {
    private final Map<K, V> entries;

    private ValueMap(Map<K, V> entries) {
        this.entries = Collections.unmodifiableMap(entries);
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return entries.entrySet();
    }

    @Override
    public V get(Object key) {
        return entries.get(key);
    }

    /** Collects entries for a {@link ValueMap}; a later put on the same key replaces the value. */
    public static final class Builder<K, V> {
        private final Map<K, V> entries;

        public Builder(int expectedSize) {
            this.entries = new LinkedHashMap<>(Math.max(16, expectedSize * 2));
        }

        public Builder<K, V> put(K key, V value) {
            entries.put(key, value);
            return this;
        }

        public ValueMap<K, V> build() {
            return new ValueMap<>(new LinkedHashMap<>(entries));
        }
    }
}
