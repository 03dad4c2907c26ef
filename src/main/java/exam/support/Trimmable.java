package exam.support;

/**
 * A cache that drops entries to free memory.
 */
public interface Trimmable {
}
