package exam.support;

import java.util.concurrent.CancellationException;

/**
 * A job: the context element that tells whether the work it stands for is still active, and that
 * cancels it.
 */
public class CoroutineContext extends AbstractContextElement {
    public static final ContextBase.Key<CoroutineContext> Key = new ContextBase.Key<CoroutineContext>() {
    };

    private volatile boolean active = true;
    private volatile CancellationException cancelCause;

    public CoroutineContext() {
        super(Key);
    }

    /** True until the job completes or is cancelled. */
    public boolean isActive() {
        return active;
    }

    /** Cancels the job; a null cause becomes a plain CancellationException. Later calls do nothing. */
    public void cancel(CancellationException cause) {
        synchronized (this) {
            if (!active) {
                return;
            }
            cancelCause = cause != null ? cause : new CancellationException("Job was cancelled");
            active = false;
        }
    }

    /** The cause this job was cancelled with, or null if it was not cancelled. */
    public CancellationException getCancellationException() {
        return cancelCause;
    }

    /** Marks the job as done. */
    protected void complete() {
        active = false;
    }
}
