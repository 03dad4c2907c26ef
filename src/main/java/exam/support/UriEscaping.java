package exam.support;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Decoding of URI-escaped text.
 */
public final class UriEscaping {
    private UriEscaping() {
    }

    /** Decodes %XX escapes as UTF-8 and '+' as a space. */
    public static String decodeUri(String uri) {
        try {
            return URLDecoder.decode(uri, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
