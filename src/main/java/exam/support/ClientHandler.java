package exam.support;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The timers of a client's resume: what 1 (timeout) ends the resume and reconnects, what 2 (retry)
 * reconnects if it is still resuming.
 */
public final class ClientHandler extends Handler {
    public final ApiClientImpl client;

    public ClientHandler(ApiClientImpl client, Looper looper) {
        super(looper);
        this.client = client;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            ApiClientImpl.cancelResumeAndFinish(client);
        } else if (msg.what == 2) {
            ApiClientImpl.finishIfResuming(client);
        }
    }
}
