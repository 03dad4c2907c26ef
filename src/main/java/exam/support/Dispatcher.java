package exam.support;

import android.os.Bundle;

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

    /** Reports how {@code dispatcher}'s work ended: {@code error}, or null when it ended normally. */
    public static void performError(Dispatcher dispatcher, Throwable error) {
        dispatcher.resumeWithException(error);
    }

    /** Runs {@code first}, then {@code second} (either may be null) on one of {@code owner}'s threads. */
    public static void dispatch(Dispatcher owner, Task first, Task second, long delayMillis, boolean param,
                                Bundle extras) {
        owner.dispatch(() -> {
            if (first != null) first.run(delayMillis, param, extras);
            if (second != null) second.run(delayMillis, param, extras);
        });
    }

    /** Tells {@code listener}, or {@code fallback} when it is null, of the event on {@code owner}'s threads. */
    public static void runDeferred(Dispatcher owner, Bundle extras, EventCallback listener, EventCallback fallback,
                                   long delay) {
        EventCallback callback = listener != null ? listener : fallback;
        owner.dispatch(() -> callback.onEvent(extras, delay));
    }
}
