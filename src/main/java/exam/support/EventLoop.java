package exam.support;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Runs the tasks given to it, one by one, on the thread that drains it.
 */
public class EventLoop extends AbstractContextElement implements ContextInterceptor {
    private final Queue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private final boolean reusable;

    public EventLoop(boolean reusable) {
        super(ContextInterceptor.KEY);
        this.reusable = reusable;
    }

    /** True for the loop of a thread, which may be used again by nested blocking calls. */
    public boolean isReusable() {
        return reusable;
    }

    public void dispatch(Runnable task) {
        queue.add(task);
    }

    /** Runs the next task; false when there was none. */
    public boolean processNextEvent() {
        Runnable task = queue.poll();
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }
}
