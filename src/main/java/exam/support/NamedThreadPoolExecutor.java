/*
 * Limits how many tasks run at once on a shared parent executor. execute queues the task and
 * starts a worker only while pendingWorkers is below maxConcurrency. Each worker runs at most one
 * queued task and then, if the queue is not empty, tries to start a successor, so the count stays
 * within the limit.
 */
package exam.support;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs queued tasks on a parent executor, at most maxConcurrency of them at a time.
 */
public class NamedThreadPoolExecutor implements Executor {
    public final String name;
    public final int maxConcurrency;
    public final Executor parent;
    public final BlockingQueue<Runnable> workQueue;
    /**
     * Counts workers handed to the parent that have not yet finished; it changes only by the
     * compare-and-set in startWorkerIfNeeded and the decrement in runNext.
     */
    public final AtomicInteger pendingWorkers = new AtomicInteger();

    public NamedThreadPoolExecutor(String name, int maxConcurrency, Executor parent, BlockingQueue<Runnable> workQueue) {
        if (maxConcurrency <= 0) {
            throw new IllegalArgumentException("max concurrency must be > 0");
        }
        this.name = name;
        this.maxConcurrency = maxConcurrency;
        this.parent = parent;
        this.workQueue = workQueue;
    }

    @Override
    public void execute(Runnable runnable) {
        if (runnable == null) {
            throw new NullPointerException("runnable parameter is null");
        }
        // offer does not block, so a bounded queue at capacity makes execute throw rather than
        // wait.
        if (!workQueue.offer(runnable)) {
            throw new IllegalStateException(name + " queue is full, size=" + workQueue.size());
        }
        startWorkerIfNeeded();
    }

    public void startWorkerIfNeeded() {
        int workers = pendingWorkers.get();
        while (workers < maxConcurrency) {
            // The compare-and-set claims a slot; if another thread changed the count first, the
            // count is re-read and the claim retried until the limit is reached. Example: with
            // maxConcurrency 2 and one worker, the count goes from 1 to 2 and one more worker
            // starts.
            if (pendingWorkers.compareAndSet(workers, workers + 1)) {
                parent.execute(this::runNext);
                return;
            }
            workers = pendingWorkers.get();
        }
    }

    /** Runs one queued task, then lets another worker start if tasks remain. */
    public void runNext() {
        try {
            Runnable runnable = workQueue.poll();
            if (runnable != null) {
                runnable.run();
            }
        } finally {
            // The slot is released in finally, so a task that throws still frees it. The queue is
            // checked after the decrement, so a task queued while this worker held the last slot
            // still gets a worker.
            pendingWorkers.decrementAndGet();
            if (!workQueue.isEmpty()) {
                startWorkerIfNeeded();
            }
        }
    }
}
