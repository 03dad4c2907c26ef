package exam.support;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A task run at most once; the state is IDLE when no thread runs it.
 */
public abstract class FutureTaskBase extends AtomicInteger {
    public static final int IDLE = 0;
    public static final int RUNNING = 1;

    public final Runnable task;
    public volatile Thread runner;

    public FutureTaskBase(Runnable task) {
        this.task = task;
    }
}
