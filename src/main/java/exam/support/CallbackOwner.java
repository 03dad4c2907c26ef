package exam.support;

/**
 * Owner of deferred callbacks: runs the one for a tag after its delay.
 */
public abstract class CallbackOwner {

    public abstract void runDeferred(String tag, long delayMs);

    /** Runs the owner's deferred callback for the tag. */
    public static void runDeferred(CallbackOwner owner, String tag, long delayMs) {
        owner.runDeferred(tag, delayMs);
    }
}
