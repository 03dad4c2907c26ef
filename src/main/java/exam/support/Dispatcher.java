package exam.support;

import java.util.Iterator;

/**
 * Runs blocks of coroutines on its threads. The name also stands for a channel that hands out
 * elements to a subscriber and is told, when the subscriber is done, how it ended; a dispatcher
 * that is not a channel keeps the defaults of those two methods.
 */
public abstract class Dispatcher<T> {
    /** Runs {@code block} on one of this dispatcher's threads. */
    public abstract void dispatch(Runnable block);

    /** Opens a subscription; the iterator gives the elements in order. */
    public Iterator<T> openSubscription() {
        throw new UnsupportedOperationException(this + " is not a channel");
    }

    /**
     * Ends this dispatcher after its subscriber is done.
     *
     * @param cause the failure that ended the subscriber, or null when it ended normally
     */
    public void resumeWithException(Throwable cause) {
    }
}
