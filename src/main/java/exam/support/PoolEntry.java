package exam.support;

/**
 * An entry of an image cache pool.
 */
public class PoolEntry {
}
