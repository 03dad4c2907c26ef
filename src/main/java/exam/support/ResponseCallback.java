/*
 * Receives one response: url, status code, any error, body bytes and headers.
 */
package exam.support;

import java.util.List;
import java.util.Map;

public interface ResponseCallback
{
      void onResponse(String url, int statusCode, Throwable error, byte[] content, Map<String, List<String>> headers);
}
