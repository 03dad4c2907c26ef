package exam.support;

import android.os.IBinder;

/**
 * Proxy of an {@link ObjectWrapper} that lives in another process: it only carries the binder.
 */
public final class RemoteObjectWrapper implements ObjectWrapper {
    public final IBinder remote;

    public RemoteObjectWrapper(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
