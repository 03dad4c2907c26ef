/*
 * The thread holds a scheduler semaphore permit while it loops and waits on its own monitor while
 * idle. On exit it releases the permit under the scheduler's lock and unregisters only if it is
 * still the registered worker or network thread.
 */
package exam.support;

import java.util.concurrent.BlockingQueue;

/**
 * A thread of a {@link MeasurementScheduler}: runs the tasks of its queue, waits while the queue is
 * empty, and ends when the queue stays empty; it then clears itself from the scheduler.
 */
public final class SchedulerThread extends Thread {
    public final MeasurementScheduler scheduler;
    public final BlockingQueue<ScheduledTask<?>> queue;
    /**
     * run waits on this object while idle, and wakeUp notifies it to end that wait early.
     */
    public final Object monitor = new Object();

    public SchedulerThread(MeasurementScheduler scheduler, String name, BlockingQueue<ScheduledTask<?>> queue) {
        super(name);
        this.scheduler = scheduler;
        this.queue = queue;
    }

    /** Wakes the thread when it waits for tasks. */
    public final void wakeUp() {
        synchronized (monitor) {
            monitor.notifyAll();
        }
    }

    @Override
    public void run() {
        try {
            // The permit is taken before any task runs; an interrupt here returns before the try
            // block, so no permit is released.
            MeasurementScheduler.getSemaphore(scheduler).acquire();
        } catch (InterruptedException e) {
            scheduler.getLogger().warning().log(getName() + " was interrupted", e);
            return;
        }
        try {
            while (true) {
                ScheduledTask<?> task = queue.poll();
                if (task != null) {
                    task.run();
                    continue;
                }
                synchronized (monitor) {
                    // The queue is checked again while the monitor is held, so a task already
                    // queued skips the wait; shutdown also skips it.
                    if (queue.peek() == null && !MeasurementScheduler.isShutdown(scheduler)) {
                        try {
                            // The wait ends on wakeUp, on an interrupt (logged, not rethrown) or
                            // after 30 seconds.
                            monitor.wait(30000L);
                        } catch (InterruptedException e) {
                            scheduler.getLogger().warning().log(getName() + " was interrupted", e);
                        }
                    }
                }
                // If the queue is still empty after the wait, the loop ends.
                synchronized (MeasurementScheduler.getLock(scheduler)) {
                    if (queue.peek() == null) {
                        break;
                    }
                }
            }
        } finally {
            synchronized (MeasurementScheduler.getLock(scheduler)) {
                MeasurementScheduler.getSemaphore(scheduler).release();
                // Only a field that still points at this thread is cleared, so a thread that
                // replaced it stays registered.
                if (this == MeasurementScheduler.getWorkerThread(scheduler)) {
                    MeasurementScheduler.clearWorkerThread(scheduler, this);
                } else if (this == MeasurementScheduler.getNetworkThread(scheduler)) {
                    MeasurementScheduler.clearNetworkThread(scheduler, this);
                }
            }
        }
    }
}
