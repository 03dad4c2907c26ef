/*
 * Base deserializer whose final deserialize ignores the type resolver and passes the value, parser
 * and context straight to deserializeValue, so subclasses customise only that step.
 */
package exam.support;

import java.io.IOException;

public abstract class AbstractDeserializer<T> extends BaseSerializer<T> {

    /**
     * @param type Class to serialize
     */
    public AbstractDeserializer(Class<T> type) {
        super(type);
    }

    public AbstractDeserializer(Class<?> type, boolean multi) {
        super(type, multi);
    }

    @Override
    public final void deserialize(T value,
            ValueParser parser, ReadContext ctx, TypeResolver resolver) throws IOException {
        deserializeValue(value, parser, ctx);
    }
}
