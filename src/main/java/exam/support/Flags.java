package exam.support;

import android.os.IBinder;
import android.os.IInterface;
import java.util.ArrayList;
import java.util.List;

/**
 * The state of a connection to a service: how to turn its binder into an interface, the
 * interface once bound, whether it is connecting or connected, and the tasks waiting for it.
 */
public class Flags {
    public Connector connector;
    public IInterface service;
    public boolean connecting;
    public boolean connected;
    public final List<Runnable> pendingTasks = new ArrayList<>();

    /** Turns a service's binder into its interface. */
    public interface Connector {
        IInterface asInterface(IBinder binder);
    }

    public Flags(Connector connector) {
        this.connector = connector;
    }

    public static Connector getConnector(Flags flags) {
        return flags.connector;
    }

    public static void setService(Flags flags, IInterface service) {
        flags.service = service;
    }

    public static void markConnected(Flags flags) {
        flags.connected = true;
    }

    public static void setConnecting(Flags flags, boolean connecting) {
        flags.connecting = connecting;
    }

    /** The tasks to run once connected; the live list. */
    public static List<Runnable> getPendingTasks(Flags flags) {
        return flags.pendingTasks;
    }
}
