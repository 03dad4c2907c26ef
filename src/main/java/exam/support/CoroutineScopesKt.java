/*
 * Static helpers over a WorkScope's context for cancelling it, checking whether it is active and
 * creating scopes. Each helper treats the context element stored under CoroutineContext.Key as the
 * scope's job. Cancelling needs that job and fails without it, while the activity check reports a
 * scope with no job as active. asScope makes sure the scope it builds has a job. withScope runs a
 * block in a ScopedCoroutine bound to the caller's continuation.
 */
package exam.support;

import java.util.concurrent.CancellationException;

public final class CoroutineScopesKt {

    /**
     * Cancels the current scope.
     *
     * @param c The cancellation information
     */
    public static final void cancelScope(WorkScope workScope, CancellationException c) {
        // The job is looked up again on every call rather than cached, so a scope whose context
        // has no job always reaches the IllegalStateException below.
        CoroutineContext job = workScope.getContext().get(CoroutineContext.Key);
        if (job != null) {
            job.cancel(c);
            return;
        }
        throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + workScope).toString());
    }

    public static final <R> Object withScope(final ScopedBlock<? super WorkScope, ? super Continuation<? super R>, ? extends Object> block, Continuation<? super R> continuation) {
        Object result;
        // The coroutine takes the caller's context and continuation, so the block runs with the
        // caller's elements and its result goes back to that continuation.
        ScopedCoroutine coroutine = new ScopedCoroutine(continuation.getContext(), continuation);
        result = ScopeRunner.run(coroutine, coroutine, block);
        // When the block suspends, the result is the suspended marker, not a value; requireFrame
        // is called on the continuation before the marker is returned.
        if (result == SuspendState.getCoroutineSuspended()) {
            ContinuationKt.requireFrame(continuation);
        }
        return result;
    }

    /**
     * Ensures that current scope is active.
     */
    public static final void ensureActive(WorkScope workScope) {
        TaskUtils.ensureActive(workScope.getContext());
    }

    public static final WorkScope asScope(ContextBase contextBase) {
        ContextBase contextBase2 = contextBase;
        // A context without a job gets a new one
        if ((contextBase2.get(CoroutineContext.Key) == null ? 1 : 0) != 0) {
            contextBase2 = contextBase2.plus(TaskUtils.createJob$default(null, 1, null));
        }
        return new ScopeImpl(contextBase2);
    }

    /**
     * Return if this scope is still active i.e. its job is active.
     */
    public static final boolean isScopeActive(WorkScope workScope) {
        CoroutineContext coroutineContext = workScope.getContext().get(CoroutineContext.Key);
        if (coroutineContext != null) {
            return coroutineContext.isActive();
        }
        // With no job there is nothing to cancel, so a scope without a job always counts as
        // active.
        return true;
    }

    public static final void cancelScopeWithMessage(WorkScope workScope, String str, Throwable th) {
        // The message and cause are wrapped into a CancellationException first, so this throws the
        // same IllegalStateException as cancelScope when the scope has no job.
        cancelScope(workScope, ExceptionUtils.create(str, th));
    }

    public static final WorkScope createScope() {
        return new ScopeImpl(GlobalScopeHolder.getGlobalContext(null, 1, null).plus(DispatcherHolder.getDispatcher()));
    }
}
