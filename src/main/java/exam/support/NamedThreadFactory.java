/*
 * Creates threads through the platform default factory. Each task is wrapped in a WrappedRunnable
 * first, and every thread gets the same fixed name.
 */
package exam.support;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final String name;

    public NamedThreadFactory(String name) {
        Preconditions3.checkNotNull(name, "Name must not be null");
        this.name = name;
    }

    @Override
    public final Thread newThread(Runnable r) {
        WrappedRunnable wrappedRunnable = new WrappedRunnable(r, 0);
        Thread result = defaultFactory.newThread(wrappedRunnable);
        result.setName(name);
        return result;
    }
}
