/*
 * Static forwarding helpers: each method passes its arguments unchanged, in the same order, to one
 * call on CoroutineBuilders or BlockingCoroutinesKt and returns that result, so behaviour,
 * threading and errors come from those classes.
 */
package exam.support;

public final class CoroutineUtilsKt {
    public static final CoroutineContext launchIn(WorkScope $this$launchIn, ContextBase context, StartMode start, ScopedBlock<? super WorkScope, ? super Continuation<? super UnitValue>, ? extends Object> block) {
        return CoroutineBuilders.launch($this$launchIn, context, start, block);
    }

    /**
     * The $mask$0 and $handler$$$delegate_0 arguments go through untouched to the flag-taking
     * variant.
     */
    public static Object runInterruptibly(ContextBase $this$runInterruptibly, ScopedBlock block, int $mask$0, Object $handler$$$delegate_0) throws InterruptedException {
        return BlockingCoroutinesKt.runInterruptiblyWithFlags($this$runInterruptibly, block, $mask$0, $handler$$$delegate_0);
    }

    public static final <T> Object suspendWith(ContextBase $this$withContext, ScopedBlock<? super WorkScope, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> $completion) {
        return CoroutineBuilders.withContext($this$withContext, block, $completion);
    }

    public static Deferred launchCoroutine(WorkScope $this$launchIn, ContextBase context, StartMode start, ScopedBlock block, int $mask$0, Object $handler$$$delegate_0) {
        return CoroutineBuilders.asyncWithFlags($this$launchIn, context, start, block, $mask$0, $handler$$$delegate_0);
    }

    public static CoroutineContext produceCollector(WorkScope $this$launchIn, ContextBase context, StartMode start, ScopedBlock block, int $mask$0, Object $handler$$$delegate_0) {
        return CoroutineBuilders.produceWithFlags($this$launchIn,context, start,block, $mask$0,$handler$$$delegate_0);
    }

    /**
     * InterruptedException is declared so the delegate's checked exception reaches callers.
     */
    public static final <T> T runBlocking(ContextBase $this$runBlocking, ScopedBlock<? super WorkScope, ? super Continuation<? super T>, ? extends Object> block) throws InterruptedException {
        return BlockingCoroutinesKt.runBlocking($this$runBlocking, block);
    }

    public static final <T> Deferred<T> asyncIn(WorkScope $this$asyncIn, ContextBase context, StartMode start, ScopedBlock<? super WorkScope, ? super Continuation<? super T>, ? extends Object> block) {
        return CoroutineBuilders.async($this$asyncIn, context, start, block);
    }
}
