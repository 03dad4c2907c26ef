package exam.support;

import java.io.IOException;

/**
 * Where a response is written.
 */
public interface ResponseSink {
    void write(byte[] data, int offset, int length) throws IOException;
}
