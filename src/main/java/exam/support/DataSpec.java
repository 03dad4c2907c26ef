package exam.support;

import android.net.Uri;

/**
 * The part of a resource to load: its uri, the offset to start at and the length, or -1 if
 * the length is unknown.
 */
public final class DataSpec {
    public final Uri uri;
    public final long position;
    public final long length;

    public DataSpec(Uri uri, long position, long length) {
        this.uri = uri;
        this.position = position;
        this.length = length;
    }
}
