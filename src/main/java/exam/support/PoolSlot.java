package exam.support;

/**
 * A slot of the bitmap pool.
 */
public class PoolSlot {
}
