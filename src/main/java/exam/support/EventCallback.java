package exam.support;

import android.os.Bundle;

/**
 * Told of an event by {@link Dispatcher#runDeferred}, with its extras and the delay unchanged.
 */
public interface EventCallback {
    void onEvent(Bundle extras, long delay);
}
