package exam.support;

import java.io.Closeable;
import java.util.concurrent.Executor;

/**
 * A dispatcher that runs its blocks on an executor; closing it shuts the executor down.
 */
public abstract class ExecutorDispatcher extends Dispatcher<Object> implements Closeable {
    public abstract Executor getExecutor();

    @Override
    public abstract void close();
}
