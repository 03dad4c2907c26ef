package exam.support;

/**
 * A task that belongs to a queue.
 */
public abstract class BaseTask2 {
    public final TaskQueue queue;

    protected BaseTask2(TaskQueue queue) {
        this.queue = queue;
    }

    public abstract void execute();
}
