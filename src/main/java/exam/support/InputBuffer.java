package exam.support;

import java.nio.ByteBuffer;

/**
 * A buffer of input data; the last one is marked as the end of the stream.
 */
public class InputBuffer {
    public ByteBuffer data;
    public boolean endOfStream;

    public boolean isEndOfStream() {
        return endOfStream;
    }
}
