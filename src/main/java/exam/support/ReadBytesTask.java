/*
 * Wraps one byte read as a Callable so an executor can run it: it asks the owner's manager to
 * prepare, then reads the bytes for the record and key from that manager's store.
 */
package exam.support;

import java.util.concurrent.Callable;

public final class ReadBytesTask implements Callable<byte[]> {

    public final EventRecord source;
    public final String key;
    public final EventProcessor owner;

    @Override public final byte[] call() throws Exception {
        EventProcessor.getManager(this.owner).prepare();
        // Exceptions from prepare or readBytes propagate out of call to whatever runs the task.
        return EventProcessor.getManager(this.owner).getStore().readBytes(this.source, this.key);
    }

    public ReadBytesTask(EventProcessor processor, EventRecord record, String key) {
        this.source = record;
        this.key = key;
        this.owner = processor;
    }

}
