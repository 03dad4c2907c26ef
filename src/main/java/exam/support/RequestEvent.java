package exam.support;

/**
 * An event in the life of a queued request, passed to its listeners.
 */
public interface RequestEvent {
}
