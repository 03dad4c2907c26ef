package exam.support;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Host of the measurement service: its configuration, its store and the runtime that reaches the
 * remote service.
 */
public abstract class ServiceHost {
    public RemoteRuntime runtime;

    public abstract Config getConfig();

    public abstract Store getStore();

    /** The configuration; its key names the stored value to look up. */
    public interface Config {
        String getKey();
    }

    /** Stored values by key. */
    public interface Store {
        Object lookup(String key);
    }

    /** The runtime that reaches the remote service. */
    public interface RemoteRuntime {
        RemoteService getRemoteService();
    }

    /** The remote service: a query puts its answer into the target reference. */
    public interface RemoteService {
        void query(AtomicReference target, String appId, String first, String second, boolean flag);
    }
}
