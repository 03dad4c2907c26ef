package exam.support;

/**
 * Runnable that hands its token back to the dispatcher when run.
 */
public final class DeferredCall implements Runnable {

    public final long token;
    public final Dispatcher3 dispatcher;

    public DeferredCall(Dispatcher3 deferredCalls, long token) {
        this.token = token;
        dispatcher = deferredCalls;
    }

    /**
     * Carries only the token; the dispatcher identifies the deferred call from it.
     */
    @Override
    public final void run() {
        Dispatcher3.onDeferredCall(dispatcher, token);
    }
}
