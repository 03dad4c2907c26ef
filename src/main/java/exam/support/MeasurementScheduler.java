/*
 * Runs tasks on two lazily started threads, one draining a priority queue of worker tasks and one
 * draining a FIFO queue of network tasks. The post, submit and enqueue methods wrap each Runnable
 * or Callable in a ScheduledTask and add it under the shared lock. They then start that queue's
 * thread on first use or wake the existing one. checkInitialized must pass before any task is
 * accepted, and the assert methods compare the current thread with the stored thread fields.
 * Static accessors let other classes read the lock, counter, semaphore and thread fields, and
 * reset those fields to null.
 */
package exam.support;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Schedules measurement tasks.
 *
 * <p>There are two processing threads: the "worker thread" and the "network thread".
 */
public final class MeasurementScheduler extends MeasurementComponent {

  public SchedulerThread workerThread;
  public SchedulerThread networkThread;
  public volatile boolean shutdown;
  /**
   * Hands out tasks in the order given by ScheduledTask's natural ordering.
   */
  public final PriorityBlockingQueue<ScheduledTask<?>> workerQueue = new PriorityBlockingQueue<>();
  /**
   * Begins with two permits; this class only exposes it through getSemaphore.
   */
  public final Semaphore semaphore = new Semaphore(2);
  /**
   * Guards adding to a queue together with the null check on its thread, so two posting threads
   * cannot both start a thread for the same queue.
   */
  public final Object lock = new Object();
  public final BlockingQueue<ScheduledTask<?>> networkQueue = new LinkedBlockingQueue<>();
  public final Thread.UncaughtExceptionHandler workerExceptionHandler =
      new SchedulerExceptionHandler(this, "Thread death: Uncaught exception on worker thread");
  public final Thread.UncaughtExceptionHandler networkExceptionHandler =
      new SchedulerExceptionHandler(this, "Thread death: Uncaught exception on network thread");

  /**
   * Starts at Long.MIN_VALUE and is exposed only through getNextIdCounter.
   */
  public static final AtomicLong nextId = new AtomicLong(Long.MIN_VALUE);

  /**
   * Schedules measurement-related operations on the worker thread, and the network thread.
   */
  public MeasurementScheduler(MeasurementContext context) {
    super(context);
  }

  @Override
  public final boolean isDisabled() {
    return false;
  }

  @Override
  public final void assertWorkerThread() {
    if (Thread.currentThread() != workerThread) {
      throw new IllegalStateException("Call expected from worker thread");
    }
  }

  @Override
  public final void assertNetworkThread() {
    if (Thread.currentThread() != networkThread) {
      throw new IllegalStateException("Call expected from network thread");
    }
  }

  public final boolean isOnWorkerThread() {
    return Thread.currentThread() == workerThread;
  }

  public final void postToNetwork(Runnable command) throws IllegalStateException {
    checkInitialized();
    Preconditions3.checkNotNull(command);

    ScheduledTask task = new ScheduledTask<>(this, command, false, "Task exception on network thread");
    synchronized (lock) {
      // Start the thread to process the queue.
      networkQueue.add(task);
      // The first post creates and starts the network thread; later posts only wake it.
      if (networkThread == null) {
        networkThread = new SchedulerThread(this, "Measurement Network", networkQueue);
        networkThread.setUncaughtExceptionHandler(networkExceptionHandler);
        networkThread.start();
      } else networkThread.wakeUp();
    }
  }

  public final <V extends Object> Future<V> submitToWorker(Callable<V> callable) throws IllegalStateException {
    checkInitialized();
    Preconditions3.checkNotNull(callable);
    ScheduledTask task = new ScheduledTask<>(this, callable, true, "Task exception on worker thread");
    // On the worker thread the task runs at once instead of queuing behind the caller itself;
    // elsewhere it is queued with the priority flag set to true.
    if (Thread.currentThread() == workerThread) task.run();
    else enqueue(task);
    return task;
  }

  /**
   * Queues a command to run on the worker thread.
   */
  public final void postToWorker(Runnable command) throws IllegalStateException {
    checkInitialized();
    Preconditions3.checkNotNull(command);
    // Queued with the flag false, unlike postToWorkerUrgent, which sets it true.
    enqueue(new ScheduledTask<>(this, command,
            /* priority= */ false, "Task exception on worker thread"));
  }

  public final void postToWorkerUrgent(Runnable command) throws IllegalStateException {
    checkInitialized();
    Preconditions3.checkNotNull(command);
    enqueue(new ScheduledTask<>(this, command, /* urgent= */ true,
            "Task exception on worker thread"));
  }

  public final void enqueue(ScheduledTask<?> task) {
    synchronized (lock) {
      // Start the thread to process the queue.
      workerQueue.add(task);
      if (workerThread == null) {
        workerThread = new SchedulerThread(this, "Measurement Worker", workerQueue);
        workerThread.setUncaughtExceptionHandler(workerExceptionHandler);
        workerThread.start();
      } else workerThread.wakeUp();
    }
  }

  public final <T> T runAndAwait(AtomicReference<T> result, long awaitTimeoutMillis, String message, Runnable r) {
    // The monitor on result is held while posting, so a notify from r under the same monitor can
    // only arrive after wait has released it; a timeout of 0 makes Object.wait block until
    // notified.
    synchronized (result) {
      {
        getScheduler().postToWorker(r);
        try {
          result.wait(awaitTimeoutMillis);
        } catch (InterruptedException locals) {
          getLogger().warning().log("Interrupted waiting for " + message);
          // Interruption is logged and reported as null, the same value a timeout yields.
          return null;
        }
      }
    }
    T retVal = result.get();
    // Null covers both a timeout and r leaving result unset or null, so callers cannot tell them
    // apart.
    if (retVal == null) getLogger().warning().log("Timed out waiting for " + message);
    return retVal;
  }

  public final <V extends Object> Future<V> submitInline(Callable<V> callable) throws IllegalStateException {
    checkInitialized();
    Preconditions3.checkNotNull(callable);
    ScheduledTask task = new ScheduledTask<>(this, callable, false, "Task exception on worker thread");
    // Unlike submitToWorker, the inline path uses the flag false and warns when queued tasks are
    // being overtaken.
    if (Thread.currentThread() == workerThread) {
      // Running inline on the worker thread bypasses any tasks still queued.
      if (!workerQueue.isEmpty()) {
        getLogger().warning().log("Callable skipped the worker queue.");
      }
      task.run();
    } else {
      enqueue(task);
    }
    return task;
  }

  public static Object getLock(MeasurementScheduler scheduler) {
    return scheduler.lock;
  }

  public static AtomicLong getNextIdCounter() {
    return nextId;
  }

  public static SchedulerThread getWorkerThread(MeasurementScheduler scheduler) {
    return scheduler.workerThread;
  }

  public static boolean isShutdown(MeasurementScheduler scheduler) {
    return scheduler.shutdown;
  }

  /** Clears the worker thread; the thread argument is not used. */
  public static void clearWorkerThread(MeasurementScheduler scheduler, SchedulerThread thread) {
    // Only resets the field; the next enqueue then sees null and starts a new worker thread.
    scheduler.workerThread = null;
  }

  public static SchedulerThread getNetworkThread(MeasurementScheduler scheduler) {
    return scheduler.networkThread;
  }

  /** Clears the network thread; the thread argument is not used. */
  public static void clearNetworkThread(MeasurementScheduler scheduler, SchedulerThread thread) {
    scheduler.networkThread = null;
  }

  public static Semaphore getSemaphore(MeasurementScheduler scheduler) {
    return scheduler.semaphore;
  }
}
