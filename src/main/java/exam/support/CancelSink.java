package exam.support;

/**
 * Told when the task it waits on is cancelled.
 */
public interface CancelSink {
    void onParentCancelled(TaskContext parent);
}
