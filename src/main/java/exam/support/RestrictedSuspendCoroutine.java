/*
 * Base continuation for coroutines restricted to EmptyContext.INSTANCE: the constructor rejects a
 * parent with any other context, accepting null, and getContext always returns that empty context.
 */
package exam.support;

public abstract class RestrictedSuspendCoroutine extends ContinuationBase {
    public RestrictedSuspendCoroutine(Continuation<Object> continuation) {
        super(continuation);
        if (continuation != null && continuation.getContext() != EmptyContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public ContextBase getContext() {
        return EmptyContext.INSTANCE;
    }
}
