/*
 * Turns a byte stream into log records. Bytes gather in the buffer, and a newline, a full buffer
 * or close sends the buffered text to the logger as one record.
 */
package exam.support;

import java.io.ByteArrayOutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Collects written bytes and logs them line by line, or when the buffer is full, at one level.
 */
public class LogStream {
    public final Logger logger;
    public final Level level;
    public final int bufferSize;
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public LogStream(Logger logger, Level level, int bufferSize) {
        this.logger = logger;
        this.level = level;
        this.bufferSize = bufferSize;
    }

    public void write(int b) {
        // The newline is never buffered, so records carry no line terminator, and an empty line
        // still logs an empty message.
        if (b == '\n') {
            flushLine();
        } else {
            buffer.write(b);
            // With bufferSize 4, writing abcde logs abcd at once and keeps e; a bufferSize of 0 or
            // 1 logs each byte on its own.
            if (buffer.size() >= bufferSize) {
                flushLine();
            }
        }
    }

    public void write(byte[] bytes, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            write(bytes[i]);
        }
    }

    /** Logs what is left. */
    public void close() {
        if (buffer.size() > 0) {
            flushLine();
        }
    }

    public void flushLine() {
        // ByteArrayOutputStream.toString decodes the bytes with the platform default charset.
        logger.log(level, buffer.toString());
        buffer.reset();
    }
}
