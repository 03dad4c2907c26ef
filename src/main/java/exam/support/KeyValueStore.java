/*
 * Declares a key-value interface that adds nothing to KeyValueMap's members.
 */
package exam.support;

public interface KeyValueStore<K, V> extends KeyValueMap<K, V> {

}
