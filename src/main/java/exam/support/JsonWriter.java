package exam.support;

import java.io.IOException;

/**
 * Writes JSON values.
 */
public interface JsonWriter {
    /** Writes the literal's text as it is. */
    void writeLiteral(JsonLiteral literal) throws IOException;

    /** Writes the text as it is, without quotes or escapes. */
    void writeRaw(String text) throws IOException;
}
