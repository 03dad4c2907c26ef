package exam.support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The metadata entries of a stream, such as comments and pictures.
 */
public final class StreamMetadata {
    public final List<?> entries;

    public StreamMetadata(List<?> entries) {
        this.entries = Collections.unmodifiableList(new ArrayList<>(entries));
    }

    /** Returns metadata with the other's entries after these; this when other is null. */
    public StreamMetadata merge(StreamMetadata other) {
        if (other == null) {
            return this;
        }
        List<Object> all = new ArrayList<>(entries);
        all.addAll(other.entries);
        return new StreamMetadata(all);
    }
}
