/*
 * Links a task to a CancelSink: invoke and onCancel report the parent's cancellation to the
 * handler, while tryCancel cancels the task itself.
 */
package exam.support;

public final class CancelSinkNode
        extends ContinuationBase
        implements CancelHandler{

    public final CancelSink handler;

    @Override
    public boolean tryCancel(Throwable cause) {
        return getTask().cancelWith(cause);
    }

    @Override public TaskContext getContext() {
        return getTask();
    }

    @Override public Object invoke(Object value) {
        // The value must be a Throwable, or this cast throws ClassCastException.
        onCancel((Throwable) value);
        return VoidResult.INSTANCE;
    }
    @Override
    public void onCancel(Throwable error) {
        handler.onParentCancelled(getTask());
    }

    public CancelSinkNode(CancelSink handler) {
        this.handler = handler;
    }
}
