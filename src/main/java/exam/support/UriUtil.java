package exam.support;

import java.util.ArrayList;
import java.util.List;

/**
 * Uri path helpers.
 */
public final class UriUtil {
    private UriUtil() {
    }

    /** Returns the reference, or throws NullPointerException when it is null. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Removes "." and ".." segments: "/a/./b/../c" gives "/a/c".
     */
    public static String normalize(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/", -1)) {
            if (segment.equals("..")) {
                if (segments.size() > 1 || (segments.size() == 1 && !segments.get(0).isEmpty())) {
                    segments.remove(segments.size() - 1);
                }
            } else if (!segment.equals(".")) {
                segments.add(segment);
            }
        }
        return String.join("/", segments);
    }
}
