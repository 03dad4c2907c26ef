/*
 * Stores the source store's lookup for the configured key into a shared reference while holding
 * that reference's monitor, then notifies one waiting thread.
 */
package exam.support;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultSetterRunnable implements Runnable {
    public final AtomicReference result;
    public final ServiceHost source;

    public ResultSetterRunnable(ServiceHost source, AtomicReference result) {
        this.result = result;
        this.source = source;
    }

    // Publishes the looked-up value and wakes the thread waiting on the reference.
    @Override
    public final void run() {
        synchronized (result) {
            try {
                result.set(
                        source.getStore().lookup(
                                source.getConfig().getKey()
                        )
                );
            } finally {
                // Inside finally so a waiter wakes even if the lookup throws, which leaves the
                // reference unchanged.
                result.notify();
            }
        }
    }
}
