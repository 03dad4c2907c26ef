/*
 * Runnable that flushes the processor's handler and then passes the item to it, as a result when
 * the item's response has no error and as a failure otherwise.
 */
package exam.support;

public final class ResultDispatcher implements Runnable {

    public final DispatchItem item;
    public final EventProcessor processor;

    public ResultDispatcher(final EventProcessor processor, final DispatchItem item) {
        this.item = item;
        this.processor = processor;
    }

    @Override
    public final void run() {
        EventProcessor.getHandler(processor).flush();
        if (this.item.response.getError() == null) {
            EventProcessor.getHandler(this.processor).addResult(this.item);
            return;
        }
        EventProcessor.getHandler(this.processor).reportFailure(this.item);
    }

}
