package exam.support;

import java.io.IOException;

/**
 * Writes JSON values.
 */
public interface JsonWriter {
    /** Writes the literal's text as it is. */
    void writeLiteral(JsonLiteral literal) throws IOException;

    /** Writes a quoted, escaped string. */
    void writeString(String text) throws IOException;
}
