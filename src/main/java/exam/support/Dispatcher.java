package exam.support;

import java.util.Iterator;

/**
 * Hands out elements to a subscriber and is told, when the subscriber is done, how it ended.
 */
public abstract class Dispatcher<T> {
    /** Opens a subscription; the iterator gives the elements in order. */
    public abstract Iterator<T> openSubscription();

    /**
     * Ends this dispatcher after its subscriber is done.
     *
     * @param cause the failure that ended the subscriber, or null when it ended normally
     */
    public abstract void resumeWithException(Throwable cause);
}
