package exam.support;

import java.io.Closeable;

/**
 * A dispatcher that runs its blocks on an executor; closing it shuts the executor down.
 */
public abstract class ExecutorDispatcher extends Dispatcher<Object> implements Closeable {
    @Override
    public abstract void close();
}
