package exam.support;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

import okio.Timeout;

/**
 * A {@code ByteSink} receives bytes from a {@link DataBuffer}.
 */
public interface ByteSink extends Closeable, Flushable {
    /**
     * Receives byteCount bytes from source and throws IOException on failure.
     */
    void write(DataBuffer source, long byteCount) throws IOException;

    @Override
    void flush() throws IOException;

    @Override
    void close() throws IOException;

    Timeout timeout();
}
