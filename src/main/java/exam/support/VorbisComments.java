/*
 * Keeps a stream's comment strings behind a read-only list, and the nested Builder gathers them in
 * a mutable list first.
 */
package exam.support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The "key=value" comments of a stream.
 */
public final class VorbisComments {
    public final List<String> comments;

    public VorbisComments(List<String> comments) {
        // unmodifiableList wraps rather than copies, so later changes to the passed list still
        // show through comments.
        this.comments = Collections.unmodifiableList(comments);
    }

    /** Collects comments. */
    public static final class Builder {
        public final List<String> comments = new ArrayList<>();
    }
}
