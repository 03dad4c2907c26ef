/*
 * Tees output: every byte written goes first to the wrapped stream and then to a LogStream made
 * from the given logger, level and buffer size. FilterOutputStream routes write(byte[]) into the
 * three-argument write, so these two overrides cover all writes.
 */
package exam.support;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LoggingOutputStream extends FilterOutputStream {

    public final LogStream logStream;

    public LoggingOutputStream(final OutputStream out, final Logger log, final Level level,
            final int bufferSize) {
        super(out);
        logStream = new LogStream(log, level, bufferSize);
    }

    @Override
    public void close() throws IOException {
        // The log side is closed before the wrapped stream.
        logStream.close();
        super.close();
    }

    @Override
    public void write(int byteCount) throws IOException {
        out.write(byteCount);
        logStream.write(byteCount);
    }

    @Override
    public void write(byte[] buff, int offset, int length) throws IOException {
        out.write(buff, offset, length);
        logStream.write(buff, offset, length);
    }

    public final LogStream getLogStream() {
        return logStream;
    }
}
