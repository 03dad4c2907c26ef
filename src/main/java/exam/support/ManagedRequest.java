/*
 * Bridges a queued request's callbacks into the task state inherited from AbstractTask and reports
 * lifecycle events to a RequestSink. The constructor reports start and then enqueues an adapter
 * whose callbacks forward to onError, onResult, setProgress and releaseResources. Sink events fire
 * only when the inherited setter or cancel reports a change, so repeated or late callbacks emit
 * nothing.
 */
package exam.support;

/**
 * A {@code ManagedRequest} feeds the callbacks of a queued request into this task's state and
 * reports the request's lifecycle events to an event sink.
 */
public abstract class ManagedRequest<T> extends AbstractTask<T> {
  public final RequestParams request;
  public final RequestSink eventSink;

  public ManagedRequest(
      TaskQueue2<T> taskQueue,
      RequestParams request,
      RequestSink eventSink) {
    // Both fields are assigned before enqueue, because the callback it registers reads them.
    this.request = request;
    this.eventSink = eventSink;

    eventSink.start(request.getTag(), request.getPriority(), request.getId(), request.getOptions());

    taskQueue.enqueue(createCallback(), request);
  }

  public final Callback3<T> createCallback() {
    return new CallbackAdapter<T>() {
      @Override 
      public void onError(Throwable throwable) {
        ManagedRequest.forwardError(ManagedRequest.this, throwable);
      }

      @Override 
      public void onResult(T result, boolean fromCache) {
        ManagedRequest.this.onResult(result, fromCache);
      }

      @Override 
      public void onProgress(float progress) {
        ManagedRequest.forwardProgress(ManagedRequest.this, progress);
      }

      @Override 
      public void onCancel() {
        ManagedRequest.forwardCancel(ManagedRequest.this);
      }
    };
  }

  public static <T> void forwardError(
      ManagedRequest<T> requestInterface,
      Throwable throwable) {
    requestInterface.onError(throwable);
  }

  public final void onError(Throwable throwable) {
    if (setException(throwable)) {
      eventSink.error(request.getTag(), request.getId(), throwable, request.getOptions());
    }
  }

  public void onResult(T value, boolean fromCache) {
    if (super.setResult(value, fromCache)) {
      // Only results served from cache produce a success event; a fresh result updates state
      // silently.
      if (fromCache) {
        eventSink.success(request.getTag(), request.getId(), request.getOptions());
      }
    }
  }
  
  public static void forwardCancel(ManagedRequest<?> requestInterface) {
    // The cancel callback only passes getOwner() to Checks.checkNotNull; it emits no sink event.
    requestInterface.releaseResources();
  }
  
  @Override public boolean cancel() {
    if (super.cancel()) {
      // Cancel is reported and the request released only while the task is still not done after
      // cancelling.
      if (!isDone()) {
        eventSink.cancel(request.getId());
        request.release();
      }
      
      return true;
    } else {
      return false;
    }
  }
  
  public final synchronized void releaseResources() {
    Checks.checkNotNull(getOwner());
  }

  public static boolean forwardProgress(
      ManagedRequest<?> requestInterface,
      float progress) {
    return requestInterface.setProgress(progress);
  }
}
