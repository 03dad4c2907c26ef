package exam.support;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Provides the executor that runs the transport's work, one task at a time.
 */
public final class ExecutorModule {
    private ExecutorModule() {
    }

    public static Executor executor() {
        return Executors.newSingleThreadExecutor();
    }
}
