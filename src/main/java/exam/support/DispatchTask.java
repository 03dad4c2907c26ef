/*
 * Runs one of two jobs, chosen by which constructor built it. The processor form prepares an event
 * and dispatches the prepared record with the same context. The delivery form hands a result
 * parcel to its owner. A null processor marks the delivery form.
 */
package exam.support;

public final class DispatchTask implements Runnable {
    public final EventRecord event;
    public final ParcelableRecord context;
    public final EventProcessor processor;
    public final Tasks owner;
    public final ResultParcel parcel;

    @Override
    public final void run() {
        // Only the delivery constructor leaves processor null, so owner and parcel are set
        // whenever this branch runs.
        if (processor == null) {
            parcel.deliverTo(owner);
            return;
        }
        // Preparation must come first; dispatchEvent receives the prepared record, not the
        // original event.
        EventRecord eventRecord = this.processor.prepareEvent(this.event, this.context);
        this.processor.dispatchEvent(eventRecord, this.context);
    }

    public DispatchTask(EventProcessor processor, EventRecord event, ParcelableRecord context) {
        this.event = event;
        this.context = context;
        this.processor = processor;
        this.owner = null;
        this.parcel = null;
    }

    /** Delivers {@code parcel} to {@code owner} when run; {@code listener} and {@code source} posted it. */
    public DispatchTask(ListenerBase listener, Tasks source, Tasks owner, ResultParcel parcel) {
        // listener and source are accepted but not stored; only owner and parcel are kept.
        this.event = null;
        this.context = null;
        this.processor = null;
        this.owner = owner;
        this.parcel = parcel;
    }
}
