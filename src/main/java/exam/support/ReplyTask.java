/*
 * Captures the arguments of one remote query so it can run later as a Runnable. run passes the
 * target reference, both strings and the flag to the owner's remote service.
 */
package exam.support;

import java.util.concurrent.atomic.AtomicReference;

public final class ReplyTask implements Runnable {
    public final AtomicReference target;
    public final String first;
    public final String second;
    public final String label;
    public final boolean flag;
    public final ServiceHost owner;

    public @Override final void run() {
        // The second query argument is always null.
        owner.runtime.getRemoteService().query(target, null, first, second, flag);
    }

    /**
     * The argument order differs from the field order: host comes first and label precedes first
     * and second.
     */
    public ReplyTask(ServiceHost host, AtomicReference target, String label, String first, String second, boolean flag) {
        this.target = target;
        this.label = label;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.owner = host;
    }
}
