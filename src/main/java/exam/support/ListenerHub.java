/*
 * Keeps the client, a list of HubListener objects and a SessionStore created for this hub;
 * notifyListeners calls onEvent on each listener in list order.
 */
package exam.support;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ListenerHub {
    public final List listeners;
    public final HubClient client;
    public final SessionStore worker;

    public void onWorkerReady(SessionStore sessionStore) {
        throw null;
    }

    public final HubClient getClient() {
        return this.client;
    }

    public final void notifyListeners(SessionStore sessionStore) {
        Iterator it = this.listeners.iterator();
        // The SessionStore argument is not used, and any element that isn't a HubListener fails
        // with ClassCastException.
        while (it.hasNext()) {
            ((HubListener) it.next()).onEvent();
        }
    }

    public ListenerHub(HubClient client, StoreConfig config) {
        Guard.checkNotNull(client);
        this.client = client;
        this.listeners = new ArrayList();
        SessionStore sessionStore = new SessionStore(this, config);
        // stop is called on the new store before it is kept as worker.
        sessionStore.stop();
        this.worker = sessionStore;
    }
}
