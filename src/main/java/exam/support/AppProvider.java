package exam.support;

import java.util.concurrent.Executor;

/**
 * What the application provides to the image caches.
 */
public interface AppProvider {
    /** The executor for background work. */
    Executor getExecutor();
}
