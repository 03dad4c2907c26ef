/*
 * Each task takes the next id from the scheduler's shared counter when it is built, so a smaller
 * id means an earlier task. A scheduler thread's priority queue orders tasks through compareTo.
 */
package exam.support;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * A task of a {@link MeasurementScheduler}: urgent tasks go first, then tasks in the order they were
 * made. A failure is logged with the task's message.
 */
public final class ScheduledTask<V> extends FutureTask<V> implements Comparable<ScheduledTask<V>> {
    public final MeasurementScheduler scheduler;
    public final long id;
    public final boolean urgent;
    public final String message;

    public ScheduledTask(MeasurementScheduler scheduler, Callable<V> callable, boolean urgent, String message) {
        super(callable);
        this.scheduler = scheduler;
        this.urgent = urgent;
        this.message = message;
        // The id only breaks ties in compareTo: among tasks of equal urgency, the one built first
        // runs first.
        this.id = MeasurementScheduler.getNextIdCounter().getAndIncrement();
    }

    public ScheduledTask(MeasurementScheduler scheduler, Runnable runnable, boolean urgent, String message) {
        // The runnable yields a null result, so get returns null once the task completes.
        super(runnable, null);
        this.scheduler = scheduler;
        this.urgent = urgent;
        this.message = message;
        this.id = MeasurementScheduler.getNextIdCounter().getAndIncrement();
    }

    @Override
    protected void setException(Throwable error) {
        // The failure is logged before it is stored, so the log entry exists by the time a waiter
        // on get sees the exception.
        scheduler.getLogger().error().log(message, error);
        super.setException(error);
    }

    @Override
    public int compareTo(ScheduledTask<V> other) {
        // Example: an urgent task with id 9 against a non-urgent one with id 2 gives -1, so the
        // urgent task sorts first despite its larger id.
        if (urgent != other.urgent) {
            return urgent ? -1 : 1;
        }
        return Long.compare(id, other.id);
    }
}
