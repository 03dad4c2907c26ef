package exam.support;

/**
 * An event passed to an {@link EventListener}.
 */
public class Event {
}
