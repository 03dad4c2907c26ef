package exam.support;

import android.net.Uri;
import java.util.List;
import java.util.Map;

/**
 * Makes the extractors to try on a stream.
 */
public interface ExtractorsFactory {
    Decoder[] getDecoders();

    /** The extractors for a stream with the uri and response headers; by default all of them. */
    default Decoder[] getDecodersFor(Uri uri, Map<String, List<String>> responseHeaders) {
        return getDecoders();
    }
}
