package exam.support;

import android.net.Uri;
import java.io.IOException;

/**
 * Base of the data sources: keeps the spec being read and counts the bytes transferred.
 */
public abstract class BaseDataSource {
    public final boolean isNetwork;
    public DataSpec dataSpec;
    public long bytesTransferred;

    public BaseDataSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }

    public abstract long open(DataSpec dataSpec) throws IOException;

    public abstract int read(byte[] buffer, int offset, int length) throws IOException;

    public abstract Uri getUri();

    public abstract void close() throws IOException;

    /** Called before the source starts opening the spec. */
    public final void transferInitializing(DataSpec dataSpec) {
        this.dataSpec = dataSpec;
        bytesTransferred = 0;
    }

    /** Called once the source has opened the spec. */
    public final void transferStarted(DataSpec dataSpec) {
        this.dataSpec = dataSpec;
    }

    public final void bytesTransferred(int bytes) {
        bytesTransferred += bytes;
    }

    /** Called when the source closes after a transfer. */
    public final void transferEnded() {
        dataSpec = null;
    }
}
