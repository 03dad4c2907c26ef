package exam.support;

import java.io.IOException;

/**
 * A serializer of one type that may also read values in place. Reading is not supported unless a
 * subclass implements {@link #deserializeValue}.
 */
public abstract class BaseSerializer<T> extends JsonSerializer<T> {
    public final Class<T> handledType;

    protected BaseSerializer(Class<T> type) {
        this.handledType = type;
    }

    /** For a type given as a plain class (for example a generic one); {@code multi} is not used. */
    @SuppressWarnings("unchecked")
    protected BaseSerializer(Class<?> type, boolean multi) {
        this.handledType = (Class<T>) type;
    }

    public void deserialize(T value, ValueParser parser, ReadContext ctx, TypeResolver resolver) throws IOException {
        deserializeValue(value, parser, ctx);
    }

    /** Reads into {@code value}; throws UnsupportedOperationException here. */
    public void deserializeValue(T value, ValueParser parser, ReadContext ctx) throws IOException {
        throw new UnsupportedOperationException(getClass().getName() + " cannot read " + handledType);
    }
}
