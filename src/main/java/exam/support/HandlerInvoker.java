package exam.support;

/**
 * Calls the cancellation handlers of a continuation of type {@code T}; a failure of a handler
 * does not stop the others.
 */
public class HandlerInvoker<T> {
    public void callCancelHandler(CancelHandler2 handler, Throwable cause) {
        try {
            handler.invoke(cause);
        } catch (Throwable e) {
            // a failing handler must not stop the cancellation
            Thread current = Thread.currentThread();
            current.getUncaughtExceptionHandler().uncaughtException(current, e);
        }
    }

    public void callOnCancellation(Invoker<Throwable, VoidResult> onCancellation, Throwable cause) {
        try {
            onCancellation.invoke(cause);
        } catch (Throwable e) {
            // a failing handler must not stop the cancellation
            Thread current = Thread.currentThread();
            current.getUncaughtExceptionHandler().uncaughtException(current, e);
        }
    }
}
