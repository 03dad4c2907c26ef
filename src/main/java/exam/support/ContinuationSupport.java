/*
 * Static helpers that resume a continuation, either with a value or with a failure, by forwarding
 * to ContinuationValues or ContinuationFailures.
 */
package exam.support;

public final class ContinuationSupport extends Object {
    public static final void resumeWithException(CancellableSource<?> $this$resumeWithException, Throwable exception) {
       ContinuationFailures.resumeWithException($this$resumeWithException,exception);
    }

    public static final <E> Object resume(Continuation2<? super E> $this$resume, E value) {
        return ContinuationValues.resume($this$resume,value);
    }
}
