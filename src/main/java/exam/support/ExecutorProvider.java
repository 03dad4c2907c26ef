package exam.support;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The shared scheduled executor of the image caches, created on first use.
 */
public final class ExecutorProvider {
    public static ScheduledExecutorService scheduledExecutor;

    private ExecutorProvider() {
    }

    public static synchronized ScheduledExecutorService getScheduledExecutor() {
        if (scheduledExecutor == null) {
            scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        }
        return scheduledExecutor;
    }
}
