/*
 * Completes a service connection by storing the binder's interface, updating the connection flags
 * and draining the queue of pending tasks.
 */
package exam.support;

import android.os.IBinder;
import android.os.IInterface;

import java.util.List;

public final class ServiceConnectionTask extends Task2 {
    public final Config2 holder;
    public final IBinder binder;

    public ServiceConnectionTask(Config2 holder, IBinder binder) {
        this.holder = holder;
        this.binder = binder;
    }

    @Override
    public final void execute() {
        Flags.setService(holder.flags, (IInterface) Flags.getConnector(holder.flags).asInterface(binder));
        Flags.markConnected(holder.flags);
        Flags.setConnecting(holder.flags, false);
        // The service is stored and flagged before the queued tasks run, so they can use it; the
        // list is cleared only after all of them have run.
        for (Runnable task : (List<Runnable>) Flags.getPendingTasks(holder.flags)) {
            task.run();
        }
        Flags.getPendingTasks(holder.flags).clear();
    }
}
