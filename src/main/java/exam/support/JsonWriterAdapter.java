/*
 * Implements JsonSink by forwarding each call to one Android JsonWriter. Start and end calls map
 * to begin and end array or object, writeFieldName maps to name, writeNull maps to nullValue, and
 * each number, string and boolean goes to a value overload. The adapter keeps no state of its own,
 * so callers must keep JsonWriter's nesting order. The writer throws IllegalStateException when a
 * name or value is out of place, even in lenient mode.
 */
package exam.support;

import android.annotation.TargetApi;
import android.util.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Support for {@link JsonWriter} in API 11+. See {@link JsonSink}.
 */
@TargetApi(11)
public class JsonWriterAdapter extends JsonSink {

    public final JsonSettings settings;

    public final JsonWriter writer;

    public JsonWriterAdapter(JsonSettings settings, JsonWriter writer) {

        this.settings = settings;

        this.writer = writer;
        // Lenient mode lets writeNumber pass NaN or infinite doubles and lets more than one
        // top-level value be written, both of which a strict JsonWriter rejects.
        this.writer.setLenient(true);
    }

    @Override
    public void writeNumber(double value) throws IOException {

        writer.value(value);
    }

    @Override
    public void writeEndArray() throws IOException {

        writer.endArray();
    }

    @Override
    public void writeNumber(float value) throws IOException {

        writer.value(value);
    }

    @Override
    public void writeNumber(int value) throws IOException {

        writer.value(value);
    }

    @Override
    public void writeNumber(long value) throws IOException {

        writer.value(value);
    }

    @Override
    public void enablePrettyPrint() throws IOException {

        // A non-empty indent makes the writer put each element on its own line, indented two
        // spaces per nesting level, for everything written after this call.
        writer.setIndent("  ");
    }

    @Override
    public void writeEndObject() throws IOException {

        writer.endObject();
    }

    @Override
    public void writeNumber(BigDecimal value) throws IOException {

        writer.value(value);
    }

    @Override
    public void writeFieldName(String value) throws IOException {

        writer.name(value);
    }

    @Override
    public void flush() throws IOException {

        writer.flush();
    }

    @Override
    public void writeString(String value) throws IOException {

        writer.value(value);
    }

    @Override
    public void writeNumber(BigInteger value) throws IOException {

        writer.value(value);
    }

    @Override
    public void writeNull() throws IOException {

        writer.nullValue();
    }

    @Override
    public void writeStartArray() throws IOException {

        writer.beginArray();
    }

    @Override
    public void writeBoolean(boolean value) throws IOException {

        writer.value(value);
    }

    @Override
    public void writeStartObject() throws IOException {

        writer.beginObject();
    }

}
