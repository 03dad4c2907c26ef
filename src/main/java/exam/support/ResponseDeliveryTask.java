/*
 * Carries one response's URL, status code, error, body and headers so it can be run later as a
 * Runnable; run hands all of them in a single onResponse call to the listener fixed at
 * construction.
 */
package exam.support;

import java.util.List;
import java.util.Map;

/**
 * 将响应结果分发给回调
 */
public final class ResponseDeliveryTask implements Runnable {
    public final String url;

    public final ResponseCallback listener;

    public final int statusCode;

    public final Throwable error;

    public final byte[] body;

    public final Map<String, List<String>> headers;

    public ResponseDeliveryTask(String url, ResponseCallback listener, int statusCode, Throwable error,
                         byte[] body, Map<String, List<String>> headers) {
        // Checked up front so run never handles a missing listener; the other fields may be null.
        Preconditions3.checkNotNull(listener);

        this.url = url;
        this.listener = listener;
        this.statusCode = statusCode;
        this.error = error;
        this.body = body;
        this.headers = headers;
    }

    @Override
    public final void run() {
        listener.onResponse(url, statusCode, error, body, headers);
    }

}
