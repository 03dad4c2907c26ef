package exam.support;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * A connection that fetches a download request's URL; the getters need {@link #connect} first.
 */
public interface Connection extends Cloneable {
    void connect(DownloadRequest request) throws IOException;

    int getResponseCode() throws IOException;

    InputStream getErrorStream();

    Map<String, List<String>> getHeaderFields();

    String getHeaderField(String name);

    InputStream getInputStream() throws IOException;

    long getContentLength();

    void close();

    /** A new, unconnected connection of the same kind. */
    Connection clone();
}
