package exam.support;

/**
 * Dispatcher of deferred calls, each known by a token.
 */
public abstract class Dispatcher3 {

    public abstract void onDeferredCall(long token);

    /** Hands the token of a deferred call back to its dispatcher. */
    public static void onDeferredCall(Dispatcher3 dispatcher, long token) {
        dispatcher.onDeferredCall(token);
    }
}
