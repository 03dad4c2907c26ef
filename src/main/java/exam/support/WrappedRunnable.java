/*
 * Runs a wrapped task on whatever thread calls run, after setting that thread's priority first.
 */
package exam.support;

import android.os.Process;

/**
 * Runs a task after setting the thread's priority.
 */
public class WrappedRunnable implements Runnable {
    public final Runnable runnable;
    public final int priority;

    public WrappedRunnable(Runnable runnable, int priority) {
        this.runnable = runnable;
        this.priority = priority;
    }

    @Override
    public void run() {
        // The priority applies to the calling thread and is not restored after the task returns.
        Process.setThreadPriority(priority);
        runnable.run();
    }
}
