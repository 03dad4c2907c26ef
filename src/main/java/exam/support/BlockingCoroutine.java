package exam.support;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

/**
 * A coroutine whose thread waits for it, draining the event loop meanwhile.
 */
public final class BlockingCoroutine extends Deferred<Object> {
    public final Thread blockedThread;
    public final EventLoop eventLoop;

    public BlockingCoroutine(ContextBase parentContext, Thread blockedThread, EventLoop eventLoop) {
        super(parentContext);
        this.blockedThread = blockedThread;
        this.eventLoop = eventLoop;
    }

    @Override
    public void resumeWith(Object result) {
        super.resumeWith(result);
        LockSupport.unpark(blockedThread);
    }

    /** Queues the block on the event loop; its value or failure completes this coroutine. */
    @SuppressWarnings("unchecked")
    public void start(CoroutineStartMode mode, Object receiver, ScopedBlock block) {
        eventLoop.dispatch(() -> {
            Object result;
            try {
                result = block.invoke(receiver, this);
            } catch (Throwable e) {
                result = new FailedOutcome(e);
            }
            if (result != SuspendState.getCoroutineSuspended()) {
                resumeWith(result);
            }
        });
    }

    /**
     * Drains the event loop until this coroutine completes, then gives its value or throws its
     * failure. An interrupt cancels the coroutine and throws InterruptedException.
     */
    public Object joinBlocking() throws InterruptedException {
        while (!isDone()) {
            if (Thread.interrupted()) {
                cancel(ExceptionUtils.create("Blocking thread was interrupted", null));
                throw new InterruptedException();
            }
            if (!eventLoop.processNextEvent()) {
                LockSupport.parkNanos(this, TimeUnit.MILLISECONDS.toNanos(10));
            }
        }
        return getCompleted();
    }
}
