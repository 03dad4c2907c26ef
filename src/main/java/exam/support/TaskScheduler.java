package exam.support;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the task queues of a client.
 */
public class TaskScheduler {
    public final List<TaskQueue> queues = new ArrayList<>();

    /** Drops the scheduler's queues that have no tasks left. */
    public static void cleanup(TaskScheduler scheduler) {
        synchronized (scheduler) {
            for (Iterator<TaskQueue> it = scheduler.queues.iterator(); it.hasNext(); ) {
                if (it.next().isEmpty()) {
                    it.remove();
                }
            }
        }
    }
}
