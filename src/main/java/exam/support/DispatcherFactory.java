/*
 * Builds Dispatcher objects over Java executors, handing back the dispatcher an executor already
 * carries instead of wrapping it again.
 */
package exam.support;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

// Factory for dispatchers
public final class DispatcherFactory {

    public static final Dispatcher createDispatcher(Executor executor) {
        // Reuse the dispatcher an executor already carries, if any
        DispatcherBackedExecutor backed = executor instanceof DispatcherBackedExecutor ? (DispatcherBackedExecutor) executor : null;
        Dispatcher dispatcher = backed != null ? backed.dispatcher : null;
        // A DispatcherBackedExecutor whose dispatcher field is null falls through to a new
        // wrapper, as does every other executor.
        return dispatcher != null ? dispatcher : new ExecutorDispatcherImpl(executor);
    }

    /**
     * Always wraps, with no reuse check, and is typed as ExecutorDispatcher rather than
     * Dispatcher.
     */
    public static final ExecutorDispatcher createDispatcherFromService(ExecutorService service) {
        return new ExecutorDispatcherImpl(service);
    }

}
