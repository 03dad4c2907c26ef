/*
 * Runs a wrapped Runnable as a Callable, keeping the executing thread in runner while it runs; the
 * finally block resets state to IDLE and clears runner, even when run throws.
 */
package exam.support;

import java.util.concurrent.Callable;

public final class RunnableFutureTask extends FutureTaskBase implements Callable<Void> {
    public RunnableFutureTask(Runnable runnable) {
        super(runnable);
    }

    @Override
    public Void call() throws Exception {
        this.runner = Thread.currentThread();

        Void result;
        try {
            this.task.run();
            result = null;
        } finally {
            this.lazySet(IDLE);
            this.runner = null;
        }

        return result;
    }
}
