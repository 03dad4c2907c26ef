package exam.support;

import java.io.IOException;

/**
 * A value that writes itself as JSON.
 */
public interface Handler2 {
    void handle(JsonWriter writer, SerializeContext data) throws IOException;

    /** Writes itself together with its type information. */
    void handleWith(JsonWriter writer, SerializeContext data, TypeSettings typeSer) throws IOException;
}
