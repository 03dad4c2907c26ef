package exam.support;

/**
 * Prepares and dispatches measurement events; its handler delivers results and its manager reads
 * stored event bytes.
 */
public abstract class EventProcessor {
    public final ResultHandler handler;
    public final Manager manager;

    public EventProcessor(ResultHandler handler, Manager manager) {
        this.handler = handler;
        this.manager = manager;
    }

    /** Returns the event to dispatch in place of the given one, with the same context. */
    public abstract EventRecord prepareEvent(EventRecord event, ParcelableRecord context);

    public abstract void dispatchEvent(EventRecord event, ParcelableRecord context);

    public static ResultHandler getHandler(EventProcessor processor) {
        return processor.handler;
    }

    public static Manager getManager(EventProcessor processor) {
        return processor.manager;
    }

    /** Delivers results: flushes pending work, then adds a result or reports a failure. */
    public interface ResultHandler {
        void flush();

        void addResult(DispatchItem item);

        void reportFailure(DispatchItem item);
    }

    /** Prepares the store before it is read. */
    public interface Manager {
        void prepare();

        EventStore getStore();
    }

    /** Stored event data. */
    public interface EventStore {
        byte[] readBytes(EventRecord event, String key);
    }
}
