/*
 * Abstract contract: tell whether the current thread is the main thread, and run tasks off it or
 * on it.
 */
package exam.support;

public abstract class AppExecutors {

  public abstract boolean isMainThread();

  public abstract void execute(Runnable task);

  public abstract void executeOnMain(Runnable task);
}
