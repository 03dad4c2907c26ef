package exam.support;

import java.io.InputStream;

/**
 * Fetched data: the stream and its length, or -1 when the length is unknown.
 */
public class FetchResult {
    public final InputStream inputStream;
    public final int length;

    public FetchResult(InputStream inputStream, int length) {
        this.inputStream = inputStream;
        this.length = length;
    }
}
