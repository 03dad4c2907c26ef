package exam.support;

/**
 * A map of keys to values.
 */
public interface KeyValueMap<K, V> {
}
