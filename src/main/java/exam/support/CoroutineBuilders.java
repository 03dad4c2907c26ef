package exam.support;

/**
 * Starts coroutines. Blocks run in place on the calling thread until they first suspend.
 */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    /** Starts {@code block} as a new job in the scope; the job is returned. */
    public static CoroutineContext launch(WorkScope scope, ContextBase context, StartMode start, ScopedBlock block) {
        return async(scope, context, start, block);
    }

    /** Starts {@code block} as a new job whose result is kept. */
    @SuppressWarnings("unchecked")
    public static <T> Deferred<T> async(WorkScope scope, ContextBase context, StartMode start, ScopedBlock block) {
        Deferred<T> coroutine = new Deferred<>(CoroutineContexts.newCoroutineContext(scope, context));
        Object result;
        try {
            result = block.invoke(coroutine, coroutine);
        } catch (Throwable e) {
            result = new FailedOutcome(e);
        }
        if (result != SuspendState.getCoroutineSuspended()) {
            coroutine.resumeWith(result);
        }
        return coroutine;
    }

    /** {@link #async}, with the empty context when bit 0 of mask is set and DEFAULT when bit 1 is. */
    public static Deferred asyncWithFlags(WorkScope scope, ContextBase context, StartMode start, ScopedBlock block, int mask, Object marker) {
        return async(scope, (mask & 1) != 0 ? EmptyContext.INSTANCE : context, (mask & 2) != 0 ? StartMode.DEFAULT : start, block);
    }

    /** {@link #launch}, with the same defaults as {@link #asyncWithFlags}. */
    public static CoroutineContext produceWithFlags(WorkScope scope, ContextBase context, StartMode start, ScopedBlock block, int mask, Object marker) {
        return asyncWithFlags(scope, context, start, block, mask, marker);
    }

    /**
     * Runs {@code block} in the caller's context with {@code context} added; returns its value, or
     * the suspended marker when it resumes {@code completion} later.
     */
    public static Object withContext(ContextBase context, ScopedBlock block, Continuation<?> completion) {
        ScopedCoroutine coroutine = new ScopedCoroutine(completion.getContext().plus(context), completion);
        return ScopeRunner.run(coroutine, coroutine, block);
    }
}
