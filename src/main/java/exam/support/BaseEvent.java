package exam.support;

/**
 * Base of the events; it has no members of its own.
 */
public abstract class BaseEvent {
}
