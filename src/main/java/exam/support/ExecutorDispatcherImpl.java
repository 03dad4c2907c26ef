package exam.support;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * An {@link ExecutorDispatcher} over a given executor.
 */
public final class ExecutorDispatcherImpl extends ExecutorDispatcher {
    public final Executor executor;

    public ExecutorDispatcherImpl(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void dispatch(Runnable block) {
        executor.execute(block);
    }

    /** Shuts the executor down if it is an ExecutorService; other executors are left as they are. */
    @Override
    public void close() {
        if (executor instanceof ExecutorService) {
            ((ExecutorService) executor).shutdown();
        }
    }

    @Override
    public String toString() {
        return executor.toString();
    }
}
