package exam.support;

public final class DispatchTask implements Runnable {
    public final EventRecord event;
    public final ParcelableRecord context;
    public final EventProcessor processor;

    @Override
    public final void run() {
        // The event is prepared first, and the prepared record rather than the original is
        // dispatched with the same context.
        EventRecord eventRecord = this.processor.prepareEvent(this.event, this.context);
        this.processor.dispatchEvent(eventRecord, this.context);
    }

    public DispatchTask(EventProcessor processor, EventRecord event, ParcelableRecord context) {
        this.event = event;
        this.context = context;
        this.processor = processor;
    }
}
