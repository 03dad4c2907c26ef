/*
 * Connection built on java.net.URLConnection: connect() opens the URL and sets timeouts, a resume
 * Range, the user agent and the custom headers before connecting. The other methods read the
 * stored connection, so calling them before connect() hits a null field.
 */
package exam.support;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class UrlConnection extends Connection {
  public URLConnection connection;

  @Override
  public void connect(DownloadRequest request) throws IOException {
    URL url = new URL(request.getUrl());
    connection = url.openConnection();
    connection.setReadTimeout(request.getReadTimeout());
    connection.setConnectTimeout(request.getConnectTimeout());
    // The range starts at the bytes already downloaded: with 1024 downloaded it sends
    // "bytes=1024-". Locale.ENGLISH keeps the digits ASCII.
    String range = String.format(Locale.ENGLISH, "bytes=%d-",
        request.getDownloadedBytes());
    connection.addRequestProperty("Range", range);
    connection.addRequestProperty("User-Agent", request.getUserAgent());
    // Headers must be added before connect(), because URLConnection rejects request properties
    // once it is connected.
    addHeaders(request);
    connection.connect();
  }

  @Override
  public int getResponseCode() throws IOException {
    if (connection instanceof HttpURLConnection) {
      return ((HttpURLConnection) connection).getResponseCode();
    }
    // Non-HTTP connections have no status code, so 0 is reported.
    return 0;
  }

  @Override
  public InputStream getErrorStream() {
    if (connection instanceof HttpURLConnection) {
      return ((HttpURLConnection) connection).getErrorStream();
    }
    return null;
  }

  @Override
  public Map<String, List<String>> getHeaderFields() {
    return connection.getHeaderFields();
  }

  @Override
  public String getHeaderField(String name) {
    return connection.getHeaderField(name);
  }

  @Override
  public InputStream getInputStream() throws IOException {
    return connection.getInputStream();
  }

  @Override
  public long getContentLength() {
    String value = connection.getHeaderField("Content-Length");
    // A missing or non-numeric header leaves -1, since Long.parseLong throws NumberFormatException
    // for null as well.
    long result = -1;
    try {
      result = Long.parseLong(value);
    } catch (NumberFormatException e) {
      // Ignore
    }
    return result;
  }

  @Override
  public void close() {
  }

  @Override
  public Connection clone() {
    // Returns a fresh, unconnected instance; nothing is carried over from this one.
    return new UrlConnection();
  }

  public final void addHeaders(DownloadRequest request) {
    HashMap<String, List<String>> headers = request.getHeaders();
    if (headers == null) {
      return;
    }
    for (HashMap.Entry<String, List<String>> entry : headers.entrySet()) {
      String name = entry.getKey();
      List<String> list = entry.getValue();
      // Null lists are skipped; each value is added on its own, so several values under one name
      // are all sent.
      if (list == null) {
        continue;
      }
      for (String value : list) {
        connection.addRequestProperty(name, value);
      }
    }
  }
}
