package exam.support;

/**
 * The job of a nested scope: when its block completes, the caller's continuation is resumed with
 * the same result.
 */
public class ScopedCoroutine extends Deferred<Object> {
    public final Continuation<Object> uCont;

    @SuppressWarnings("unchecked")
    public ScopedCoroutine(ContextBase context, Continuation<?> uCont) {
        super(context);
        this.uCont = (Continuation<Object>) uCont;
    }

    @Override
    public void resumeWith(Object result) {
        boolean first = !isDone();
        super.resumeWith(result);
        if (first) {
            uCont.resumeWith(result);
        }
    }
}
