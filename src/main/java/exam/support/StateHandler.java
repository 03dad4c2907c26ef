package exam.support;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs a manager's posted callbacks (what 1) under its lock while their state is still current,
 * and throws its posted exceptions (what 2), on the looper's thread.
 */
public final class StateHandler extends Handler {
    public final ClientConnectionManager manager;

    public StateHandler(ClientConnectionManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 2) {
            throw (RuntimeException) msg.obj;
        }
        BaseCallbacks callbacks = (BaseCallbacks) msg.obj;
        ClientConnectionManager.getLock(manager).lock();
        try {
            if (ClientConnectionManager.getState(manager) == callbacks.listener) {
                callbacks.run();
            }
        } finally {
            ClientConnectionManager.getLock(manager).unlock();
        }
    }
}
