package exam.support;

/** Passes the parent task's value to a callback when run. */
public final class TaskRunnable extends BaseCallbacks {
    public final TaskCallback callback;
    public final TaskParent task;

    public TaskRunnable(TaskParent task, ServiceListener mainExecutor, TaskCallback callback) {
        super(mainExecutor);
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Reads task.value when run, not when built, so later changes to it are seen.
        Tasks.runCallback(task.value, callback);
    }
}
