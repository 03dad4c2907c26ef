/*
 * Provides static helpers over ByteInput that turn reaching the end of input into a false or a
 * short count instead of an exception, plus an argument check that throws NonRetryableException.
 */
package exam.support;

import java.io.EOFException;
import java.io.IOException;

public final class StreamUtils {

  public static void checkArgument(boolean expression, String errorMessage) throws NonRetryableException {
    if (!expression) {
      throw NonRetryableException.create(errorMessage, null);
    }
  }

  public static boolean tryReadFully(
      ByteInput input,
      byte[] buffer,
      int offset,
      int length)
      throws IOException {
    try {
      // Only an EOFException becomes false; any other IOException still propagates to the caller.
      input.readFully(buffer, offset, length);
      return true;
    } catch (EOFException eof) {
      return false;
    }
  }

  public static boolean trySkipFully(
      ByteInput input,
      int length)
      throws IOException {
    // The throwaway buffer is as large as the skip, and a negative length throws
    // NegativeArraySizeException before any read.
    try {
      // Moves the read position past the skipped bytes, and returns false on EOF.
      input.readFully(new byte[length], 0, length);
      return true;
    } catch (EOFException eof) {
      return false;
    }
  }

  public static boolean readFullyOrEnd(
      ByteInput input,
      byte[] buffer,
      int offset,
      int length,
      boolean allowEndOfInput)
      throws IOException {
    try {
      return input.readFullyOrEnd(
          buffer,
          offset,
          length,
          allowEndOfInput);
    } catch (EOFException eof) {
      // An EOFException is rethrown unchanged when end of input isn't allowed and turned into
      // false otherwise.
      if (!allowEndOfInput) {
        throw eof;
      }
      return false;
    }
  }

  // Reads until length bytes are read or the input ends; returns the count read
  public static int readUpTo(ByteInput input, byte[] buffer, int offset, int length) throws IOException {
    int i = 0;
    while (i < length) {
      // A peek may return fewer bytes than asked, so the offset advances by each count; for length
      // 10 with peeks returning 6 and then -1, the result is 6, and length 0 returns 0 without
      // peeking.
      int numBytesRead = input.peek(buffer, offset + i, length - i);
      if (numBytesRead == -1) {
        break;
      }
      i += numBytesRead;
    }
    return i;
  }
}
