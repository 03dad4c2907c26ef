package exam.support;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A connection. {@link ConnectionConfig.Builder} builds one that tells its listeners when it is
 * started and stopped. {@link UrlConnection} extends it to fetch a download request's URL; its
 * getters need {@link #connect} first. Here connect fetches nothing and the getters find nothing.
 */
public class Connection implements ConnectionConfig, Cloneable {
    /** The settings it was built with; null for one made without a builder. */
    public final ConnectionConfig.Builder builder;
    public final List<ConnectionListener> listeners = new ArrayList<>();
    public boolean started;

    public Connection() {
        this(null);
    }

    public Connection(ConnectionConfig.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void addListener(ConnectionListener listener) {
        listeners.add(listener);
    }

    /** Tells each listener it is connected, with no hint bundle. */
    @Override
    public void start() {
        if (started) {
            return;
        }
        started = true;
        for (ConnectionListener listener : new ArrayList<>(listeners)) {
            listener.onConnected(null);
        }
    }

    /** Tells each listener it is suspended, with cause 0 (stopped by its owner). */
    @Override
    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        for (ConnectionListener listener : new ArrayList<>(listeners)) {
            listener.onConnectionSuspended(0);
        }
    }

    @Override
    public void release() {
        stop();
        listeners.clear();
    }

    public void connect(DownloadRequest request) throws IOException {
    }

    public int getResponseCode() throws IOException {
        return 0;
    }

    public InputStream getErrorStream() {
        return null;
    }

    public Map<String, List<String>> getHeaderFields() {
        return Collections.emptyMap();
    }

    public String getHeaderField(String name) {
        return null;
    }

    public InputStream getInputStream() throws IOException {
        throw new IOException("Not connected to a URL");
    }

    public long getContentLength() {
        return -1;
    }

    public void close() {
    }

    /** A new, unconnected connection of the same kind. */
    @Override
    public Connection clone() {
        return new Connection(builder);
    }
}
