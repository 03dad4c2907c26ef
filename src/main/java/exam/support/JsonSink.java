/*
 * Abstract writer of JSON tokens: subclasses emit each structural token, field name and scalar
 * value. There is one writeNumber overload per numeric type, so a caller passes its value in its
 * own type without converting it.
 */
package exam.support;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Writes JSON tokens one at a time.
 */
public abstract class JsonSink {
    /**
     * Opens an array; writeEndArray closes it.
     */
    public abstract void writeStartArray() throws IOException;

    public abstract void writeEndArray() throws IOException;

    /**
     * Opens an object, whose members are written as writeFieldName followed by a value.
     */
    public abstract void writeStartObject() throws IOException;

    public abstract void writeEndObject() throws IOException;

    public abstract void writeFieldName(String name) throws IOException;

    public abstract void writeNull() throws IOException;

    public abstract void writeString(String value) throws IOException;

    public abstract void writeBoolean(boolean value) throws IOException;

    public abstract void writeNumber(int value) throws IOException;

    public abstract void writeNumber(long value) throws IOException;

    public abstract void writeNumber(BigInteger value) throws IOException;

    public abstract void writeNumber(float value) throws IOException;

    public abstract void writeNumber(double value) throws IOException;

    public abstract void writeNumber(BigDecimal value) throws IOException;

    /**
     * Pushes out whatever has been written so far.
     */
    public abstract void flush() throws IOException;

    /** Indents what follows for people to read. */
    public abstract void enablePrettyPrint() throws IOException;
}
