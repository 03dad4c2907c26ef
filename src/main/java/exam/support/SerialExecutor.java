package exam.support;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public class SerialExecutor extends NamedThreadPoolExecutor implements BitmapPool2 {
  /**
   * Executes the given command at some time in the future. Submissions
   * are synchronized on this executor.
   *
   * @param command the runnable task
   */
  @Override
  public synchronized void execute(Runnable command) {
    // The lock serializes submission only, not the running of tasks.
    super.execute(command);
  }

  public SerialExecutor(Executor parent) {
    // The LinkedBlockingQueue has no capacity limit, so pending tasks are never capped by size.
    super("SerialExecutor", 1, parent, new LinkedBlockingQueue<>());
  }
}
