package exam.support;

import java.util.concurrent.CancellationException;

/**
 * A job that can also be cancelled by any failure, not only a cancellation.
 */
public class TaskContext extends CoroutineContext {
    /**
     * Cancels this task with {@code cause}; true if this call cancelled it, false if it had ended
     * already.
     */
    public boolean cancelWith(Throwable cause) {
        if (!isActive()) {
            return false;
        }
        CancellationException c = cause instanceof CancellationException
                ? (CancellationException) cause : ExceptionUtils.create("Task was cancelled", cause);
        cancel(c);
        return true;
    }
}
