package exam.support;

/**
 * One measurement event, prepared and dispatched by {@link EventProcessor} and read back by key.
 */
public final class EventRecord {
}
