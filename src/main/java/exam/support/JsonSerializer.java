package exam.support;

import java.io.IOException;

/**
 * Writes values of type {@code T} as JSON.
 */
public abstract class JsonSerializer<T> {
    public abstract void serialize(T value, JsonOutput out, SerializationContext context) throws IOException;
}
