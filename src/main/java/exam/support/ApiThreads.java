package exam.support;

import android.os.HandlerThread;

/**
 * The one thread that API calls are handled on, started on first use.
 */
public final class ApiThreads {
    private static HandlerThread thread;

    private ApiThreads() {
    }

    public static synchronized HandlerThread getHandlerThread() {
        if (thread == null) {
            thread = new HandlerThread("GoogleApiHandler", 9);
            thread.start();
        }
        return thread;
    }
}
