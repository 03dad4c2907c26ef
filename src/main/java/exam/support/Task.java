package exam.support;

import android.os.Bundle;

/**
 * A unit of work that {@link Dispatcher#dispatch(Dispatcher, Task, Task, long, boolean, Bundle)} runs.
 */
public interface Task {
    void run(long delayMillis, boolean param, Bundle extras);
}
