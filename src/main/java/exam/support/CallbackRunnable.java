/*
 * Runnable whose run passes its stored Dispatcher to Dispatcher.performError with a null second
 * argument.
 */
package exam.support;

public final class CallbackRunnable implements Runnable {
  public final Dispatcher dispatcher;

  public CallbackRunnable(Dispatcher dispatcher) {
    this.dispatcher = dispatcher;
  }

  @Override public final void run(){
    Dispatcher.performError(this.dispatcher, null);
  }
}
