package exam.support;

/**
 * A transform of pending results that a client keeps while it is registered.
 */
public interface PendingTransform {
}
