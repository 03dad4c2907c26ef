package exam.support;

import java.util.ArrayList;
import java.util.List;

/**
 * Tasks waiting to run, in order.
 */
public final class TaskQueue {
    public final List<BaseTask2> tasks = new ArrayList<>();

    public synchronized boolean isEmpty() {
        return tasks.isEmpty();
    }
}
