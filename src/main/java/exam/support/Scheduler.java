package exam.support;

/**
 * Schedules the work of a {@link Connection}.
 */
public interface Scheduler {
}
