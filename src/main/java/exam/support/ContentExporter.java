/*
 * Named contract for writing export content to a given output stream.
 */
package exam.support;

import java.io.IOException;
import java.io.OutputStream;

public interface ContentExporter {
    String getName();

    void writeTo(ExportContent exportContent, OutputStream outputStream) throws IOException;
}
