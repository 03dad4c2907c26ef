package exam.support;

import java.util.HashMap;
import java.util.List;

/**
 * What to download: the URL, extra headers and timeouts, and how many bytes are already on disk.
 */
public class DownloadRequest {
    public String url;
    public HashMap<String, List<String>> headers;
    public int readTimeout;
    public int connectTimeout;
    public String userAgent;
    public long downloadedBytes;

    public DownloadRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** Extra request headers by name, or null for none. */
    public HashMap<String, List<String>> getHeaders() {
        return headers;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public String getUserAgent() {
        return userAgent;
    }

    /** Bytes already downloaded; the download resumes after them. */
    public long getDownloadedBytes() {
        return downloadedBytes;
    }
}
