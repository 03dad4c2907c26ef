package exam.support;

/**
 * Outcome of a read; each kind of outcome is a subclass.
 */
public abstract class ReadResult<T> {
}
