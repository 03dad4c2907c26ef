/*
 * Runnable that, when run, passes its owner, tag and delay to the static
 * CallbackOwner.runDeferred.
 */
package exam.support;

public final class DeferredCallback implements Runnable {
    public final CallbackOwner owner;
    public final String tag;
    public final long delayMs;

    public DeferredCallback(CallbackOwner owner, String tag, long delayMs) {
        this.tag = tag;
        this.delayMs = delayMs;
        this.owner = owner;
    }

    @Override
    public final void run() {
        CallbackOwner.runDeferred(this.owner, this.tag, this.delayMs);
    }
}
