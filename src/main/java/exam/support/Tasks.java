package exam.support;

import android.os.Handler;

/**
 * Runs task callbacks on the handler of their owner.
 */
public class Tasks {
    public final Handler handler;

    public Tasks(Handler handler) {
        this.handler = handler;
    }

    public static Handler getHandler(Tasks owner) {
        return owner.handler;
    }

    /** Hands the task's value to the callback, on the calling thread. */
    public static void runCallback(Object value, TaskCallback callback) {
        callback.onValue(value);
    }
}
