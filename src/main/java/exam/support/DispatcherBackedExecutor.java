package exam.support;

import java.util.concurrent.Executor;

/**
 * An executor that runs its tasks through a dispatcher.
 */
public final class DispatcherBackedExecutor implements Executor {
    public final Dispatcher<?> dispatcher;

    public DispatcherBackedExecutor(Dispatcher<?> dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void execute(Runnable command) {
        dispatcher.dispatch(command);
    }
}
