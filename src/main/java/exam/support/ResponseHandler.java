package exam.support;

import java.util.List;
import java.util.Map;

/**
 * Handles a finished response: the status, the error if any, the body and the header fields.
 */
public interface ResponseHandler {
    void handleResponse(String url, int statusCode, Throwable error, byte[] body, Map<String, List<String>> headers);
}
