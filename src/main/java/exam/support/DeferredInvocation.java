/*
 * Captures a dispatcher, two tasks, a delay and a flag so that running it later calls
 * Dispatcher.dispatch with exactly those values and a null final argument.
 */
package exam.support;

public final class DeferredInvocation implements Runnable {
   public final Task first;
   public final Task second;
   public final long delayMillis;
   public final boolean param;
   public final Dispatcher owner;

   public DeferredInvocation(Dispatcher owner, Task first, Task second, long delayMillis, boolean param) {
      this.first = first;
      this.second = second;
      this.delayMillis = delayMillis;
      this.param = param;
      this.owner = owner;
   }

   @Override
   public final void run() {
      Dispatcher.dispatch(this.owner, this.first, this.second, this.delayMillis, this.param, null);
   }
}
