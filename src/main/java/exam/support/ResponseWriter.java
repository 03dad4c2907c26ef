/*
 * One method that writes a response into a ResponseSink.
 */
package exam.support;

import java.io.IOException;

public interface ResponseWriter {

  void writeTo(ResponseSink sink) throws IOException;
}
