package exam.support;

/**
 * Runs a new coroutine and <b>blocks</b> the current thread until its completion.
 *
 * @param context the context of the coroutine
 * @param block the coroutine code
 */
public final class BlockingCoroutinesKt {
  public static final <T> T runBlocking(ContextBase context,
      ScopedBlock<? super WorkScope, ? super Continuation<? super T>, ? extends Object> block)
      throws InterruptedException {
    Thread currentThread = Thread.currentThread();
    EventLoop eventLoop;

    ContextInterceptor contextInterceptor =
        context.get(ContextInterceptor.KEY);
    EventLoop contextEventLoop;

    // With no interceptor, the thread's event loop is used and added to the context, so the
    // coroutine dispatches onto this thread.
    if (contextInterceptor == null) {
      eventLoop = EventLoopHolder.INSTANCE.getEventLoop();
      contextEventLoop = eventLoop;
      context = context.plus(contextEventLoop);
    } else {
      if (contextInterceptor instanceof EventLoop) {
        contextEventLoop = (EventLoop) contextInterceptor;
      } else {
        contextEventLoop = null;
      }

      if (contextEventLoop != null) {
        eventLoop = null;
        // An event loop from the context is used only if it is reusable. Otherwise, and for
        // interceptors that are not event loops, a new loop is created and the context keeps its
        // own interceptor.
        if (contextEventLoop.isReusable()) {
          eventLoop = contextEventLoop;
        }

        if (eventLoop == null) {
          eventLoop = EventLoopHolder.INSTANCE.createEventLoop();
        }
      } else {
        eventLoop = EventLoopHolder.INSTANCE.createEventLoop();
      }
    }

    context = CoroutineContexts.newCoroutineContext(DefaultScope.INSTANCE, context);
    BlockingCoroutine coroutine = new BlockingCoroutine(context, currentThread, eventLoop);
    coroutine.start(CoroutineStartMode.DEFAULT, coroutine, block);
    // Blocks the current thread until the coroutine completes. The result is an unchecked cast to
    // T.
    return (T) coroutine.joinBlocking();
  }

  // Uses the empty context when bit 0 of mask is set.
  public static Object runBlockingWithDefaults(ContextBase context, ScopedBlock block,
      int mask, Object marker)
      throws InterruptedException {
    if ((mask & 1) != 0) {
      context = EmptyContext.INSTANCE;
    }

    return CoroutineUtilsKt.runBlocking(context, block);
  }

  /**
   * Runs the block like runBlockingWithDefaults; an interrupt of the waiting thread ends the wait
   * with InterruptedException.
   */
  public static Object runInterruptiblyWithFlags(ContextBase context, ScopedBlock block,
      int mask, Object marker)
      throws InterruptedException {
    return runBlockingWithDefaults(context, block, mask, marker);
  }
}
