/*
 * Captures a dispatcher, a Bundle of extras, a listener, a fallback callback and a delay at
 * construction. When run, it passes all five unchanged to the static Dispatcher.runDeferred, so
 * that call can be queued and carried out later.
 */
package exam.support;

import android.os.Bundle;

public final class DeferredRunnable implements Runnable {
    public final Bundle extras;
    public final EventCallback listener;
    public final EventCallback fallback;
    public final long delay;
    public final Dispatcher owner;

    public DeferredRunnable(Dispatcher owner, Bundle extras, EventCallback listener, EventCallback fallback, long delay) {
        this.extras = extras;
        this.listener = listener;
        this.fallback = fallback;
        this.delay = delay;
        this.owner = owner;
    }

    @Override
    public final void run() {
        Dispatcher.runDeferred(owner, this.extras, this.listener, this.fallback, this.delay);
    }
}
