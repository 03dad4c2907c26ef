/*
 * Discards all bytes written and only adds their number to count, so it measures the size of some
 * output.
 */
package exam.support;

import java.io.IOException;
import java.io.OutputStream;

public final class ByteCounter extends OutputStream {
   public long count = 0L;

   @Override
   public void write(int b) throws IOException {
      ++this.count;
   }

   @Override
   public void write(byte[] bytes, int offset, int length) throws IOException {
      this.count += (long)length;
   }
}
