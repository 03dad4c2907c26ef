package exam.support;

import java.io.IOException;

/**
 * Input that is read in order and can be peeked at ahead of the read position.
 */
public interface ByteInput {
    /** Reads exactly length bytes; throws EOFException at the end of the input. */
    void readFully(byte[] target, int offset, int length) throws IOException;

    /**
     * Reads length bytes; returns false when the input ends before the first byte and
     * allowEndOfInput is true.
     */
    boolean readFullyOrEnd(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    /** Peeks at up to length bytes; returns the number peeked, or -1 at the end of the input. */
    int peek(byte[] target, int offset, int length) throws IOException;

    /** Moves the peek position on by length bytes. */
    void advancePeekPosition(int length) throws IOException;
}
