package exam.support;

import java.util.LinkedHashMap;

/**
 * A map in insertion order that keeps the total weight of its values.
 */
public class LruMap<K, V> {
    public final Weigher<V> weigher;
    public final LinkedHashMap<K, V> map = new LinkedHashMap<>();
    public int weight;

    public LruMap(Weigher<V> weigher) {
        this.weigher = weigher;
    }

    public synchronized int size() {
        return map.size();
    }

    public synchronized int weight() {
        return weight;
    }

    /** The key put longest ago, or null when the map is empty. */
    public synchronized K eldestKey() {
        return map.isEmpty() ? null : map.keySet().iterator().next();
    }

    public synchronized V get(K key) {
        return map.get(key);
    }

    /** Puts the value last; returns the value it replaced. */
    public synchronized V put(K key, V value) {
        V old = map.remove(key);
        weight -= weightOf(old);
        map.put(key, value);
        weight += weightOf(value);
        return old;
    }

    public synchronized V remove(K key) {
        V old = map.remove(key);
        weight -= weightOf(old);
        return old;
    }

    public int weightOf(V value) {
        return value == null ? 0 : weigher.weigh(value);
    }
}
