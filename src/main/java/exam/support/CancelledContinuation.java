/*
 * Records a continuation's cancellation as an exceptional completion. When no cause is given, it
 * uses a CancellationException that names the continuation. An atomic 0-to-1 flag lets one caller
 * claim the resume.
 */
package exam.support;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancelledContinuation extends CompletedExceptionally {
    public static final AtomicIntegerFieldUpdater resumedUpdater = AtomicIntegerFieldUpdater.newUpdater(CancelledContinuation.class, "_resumed");
    private volatile int _resumed = 0;

    public CancelledContinuation(Continuation<?> uCont,
                                 Throwable cause,
                                 boolean handled) {
        super(
                (cause == null)
                        ? new CancellationException("Continuation " + uCont + " was cancelled normally")
                        : cause,
                handled
        );
    }

    public final boolean markResumed() {
        // Only the first caller sees 0 and gets true; every later call fails because the field is
        // already 1.
        return resumedUpdater.compareAndSet(this, 0, 1);
    }
}
