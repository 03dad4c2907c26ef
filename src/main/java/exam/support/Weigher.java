package exam.support;

/**
 * Gives the weight of a value, such as its size in bytes.
 */
public interface Weigher<V> {
    int weigh(V value);
}
