/*
 * Adapts a ResponseHandler to ResponseCallback: each onResponse call is forwarded with all five
 * arguments unchanged to handleResponse.
 */
package exam.support;

import java.util.List;
import java.util.Map;

public final class ResponseListenerAdapter implements ResponseCallback {
    public final ResponseHandler responseHandler;

    public ResponseListenerAdapter(ResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }

    @Override
    public final void onResponse(String url, int statusCode, Throwable error, byte[] body, Map<String, List<String>> headers){
        this.responseHandler.handleResponse(url, statusCode, error, body, headers);
    }

}
