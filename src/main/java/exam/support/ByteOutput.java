package exam.support;

import java.io.IOException;

/**
 * Where bytes are written.
 */
public interface ByteOutput {
    void write(byte[] value, int offset, int length) throws IOException;
}
