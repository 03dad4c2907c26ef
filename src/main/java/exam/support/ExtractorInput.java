/*
 * Declares a byte input that reads, skips and peeks, with a read position and a separate peek
 * position. Variants ending in OrEnd take an allowEndOfInput flag and return a boolean rather than
 * returning nothing.
 */
package exam.support;

import java.io.IOException;

public interface ExtractorInput extends ByteSource {

    int skip(int length) throws IOException;

    void readFully(byte[] buffer, int offset, int length) throws IOException;

    boolean skipOrEnd(int length, boolean allowEndOfInput) throws IOException;

    void peekFully(byte[] buffer, int offset, int length) throws IOException;

    long getPosition();

    long getLength();

    /**
     * Redeclares the read method inherited from ByteSource with the same signature and
     * IOException.
     */
    @Override
    int read(byte[] buffer, int offset, int length) throws IOException;

    boolean readFullyOrEnd(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException;

    int peek(byte[] buffer, int offset, int length) throws IOException;

    boolean peekFullyOrEnd(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException;

    void skipFully(int length) throws IOException;

    /**
     * The peek position is queried, reset and advanced through its own methods, apart from
     * getPosition.
     */
    long getPeekPosition();

    void resetPeekPosition();

    void advancePeekPosition(int length) throws IOException;
}
