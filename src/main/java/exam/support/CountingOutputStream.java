/*
 * Wraps an output stream and passes every write straight through to it, keeping a running total of
 * the bytes it has passed on.
 */
package exam.support;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CountingOutputStream extends FilterOutputStream {

  public long bytesWritten = 0;

  public CountingOutputStream(OutputStream destination) {
    super(destination);
  }

  @Override
  public void write(byte[] data, int offset, int length) throws IOException {
    out.write(data, offset, length);
    // The total grows only after the wrapped write returns, so a write that throws leaves it
    // unchanged.
    bytesWritten += length;
  }

  @Override
  public void write(int oneByte) throws IOException {
    out.write(oneByte);
    bytesWritten += 1;
  }

  @Override
  public void close() throws IOException {
    out.close();
  }

  public long getBytesWritten() {
    return bytesWritten;
  }

}
