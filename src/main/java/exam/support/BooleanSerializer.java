/*
 * Writes each Boolean value to the JSON output with writeBoolean; the constructor registers
 * Boolean.class as the handled type and keeps the given flag.
 */
package exam.support;

import java.io.IOException;

/**
 * Serializer for {@link Boolean} values.
 */
@SharedInstance
public final class BooleanSerializer extends AbstractDeserializer<Boolean>
{
    public final boolean flag;

    public BooleanSerializer(boolean v) {
        super(Boolean.class);
        flag = v;
    }

    @Override public void serialize(Boolean value, JsonOutput g, SerializationContext provider)
            throws IOException
    {
            g.writeBoolean(value);
    }
}
