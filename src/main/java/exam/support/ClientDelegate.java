package exam.support;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.BaseImplementation;

/**
 * What a connectionless client calls through: its context, its looper and the write path of calls.
 */
public interface ClientDelegate {
    <T extends BaseImplementation.ApiMethodImpl> T doWrite(T request);

    Looper getLooper();

    Context getApplicationContext();
}
