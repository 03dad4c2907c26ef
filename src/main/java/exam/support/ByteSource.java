/*
 * Declares one read into dest at offset, bounded by maxLength, which may throw IOException.
 */
package exam.support;

import java.io.IOException;

public interface ByteSource {
    int read(byte[] dest, int offset, int maxLength) throws IOException;
}
