/*
 * API client whose execute, getLooper, getContext, registerListener and unregisterListener each
 * throw UnsupportedOperationException with the message given at construction. A subclass overrides
 * only the methods it supports, and any call it leaves alone fails with that message.
 */
package exam.support;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.BaseImplementation;

/**
 * An API client whose methods all throw UnsupportedOperationException with the given message,
 * except those a subclass gives.
 */
public abstract class BaseApiClient extends ApiClientBase {
    /**
     * Text attached to every exception thrown here; a null message is accepted and gives
     * exceptions without a message.
     */
    public final String unsupportedMessage;

    public BaseApiClient(String unsupportedMessage) {
        this.unsupportedMessage = unsupportedMessage;
    }

    public <A extends Api.ApiOptionsBase,
            T extends BaseImplementation.ApiMethodImpl<? extends Outcome3, A>> T execute(T request) {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    public Looper getLooper() {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    public Context getContext() {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    public void registerListener(PendingTransform listener) {
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    public void unregisterListener(PendingTransform listener) {
        throw new UnsupportedOperationException(unsupportedMessage);
    }
}
