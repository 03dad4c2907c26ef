package exam.support;

import java.io.IOException;

/**
 * Wraps a raw value that is written out as is.
 */
public class RawJsonValue implements Handler2 {

    /**
     * The wrapped object.
     */
    public Object value;

    /**
     * Construct an instance from a string. The string itself is the value
     * that should be written out when this is used as a {@link Handler2}
     * object.
     */
    public RawJsonValue(String str) {
        // value is public and may later hold any object, and handle dispatches on its type.
        value = str;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RawJsonValue)) {
            return false;
        }
        RawJsonValue otherValue = (RawJsonValue) other;
        // Identity is checked first, so two nulls compare equal.
        return value == otherValue.value ||
               (value != null && value.equals(otherValue.value));
    }

    @Override
    public int hashCode() {
        // Consistent with equals, null hashes to 0.
        return (value == null) ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        // Reports only the value's type, never its content.
        return String.format("[RawValue of type %s]",
                           (value == null) ? "NULL" : value.getClass().getName());
    }

    @Override
    public void handle(JsonWriter writer, SerializeContext data) throws IOException {
        // A nested Handler2 writes itself, and anything else is written raw.
        if (value instanceof Handler2) {
            ((Handler2)value).handle(writer, data);
        } else {
            writeRawValue(writer);
        }
    }

    public void writeRawValue(JsonWriter writer) throws IOException {
        if (value instanceof JsonLiteral) {
            writer.writeLiteral((JsonLiteral) value);
        } else {
            // Other values are written raw as their string form, and null becomes the JSON null.
            writer.writeRaw(String.valueOf(value));
        }
    }

    @Override
    public void handleWith(JsonWriter writer, SerializeContext data,
                           TypeSettings typeSer) throws IOException {
        // Only Handler2 and JsonLiteral values are written here, and a literal goes through handle
        // without the type settings.
        if (value instanceof Handler2) {
            ((Handler2)value).handleWith(writer, data, typeSer);
        } else if (value instanceof JsonLiteral) {
            handle(writer, data);
        }
    }
}
