package exam.support;

/**
 * The key of a cached entry.
 */
public interface EntryKey {
}
