/*
 * Describes a stream as an immutable AutoValue record of name, index, timestamp, size, codec and a
 * string-keyed attribute map, with typed readers that parse attribute strings on demand. Instances
 * are built through StreamInfoBuilder, whose put helpers store every value as a decimal string;
 * toBuilder copies the attribute map so builder edits leave the original unchanged.
 */
package exam.support;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@AutoValue
public abstract class StreamInfo2 {

    public abstract String getName();

    public abstract Integer getIndex();

    public abstract long getTimestamp();

    public abstract long getSize();

    public abstract StreamCodec getCodec();

    public abstract Map<String, String> getAttributes();

    public final Map<String, String> getReadOnlyAttributes() {
        // Wraps rather than copies, so the view reflects the map the record holds.
        return Collections.unmodifiableMap(getAttributes());
    }

    public final String getAttribute(String attributeName) {
        String attribute = getAttributes().get(attributeName);
        // A missing attribute reads as an empty string, never null.
        return attribute == null ? "" : attribute;
    }

    public final int getIntAttribute(String attributeName) {
        String attribute = getAttributes().get(attributeName);
        // Missing attributes read as 0; a present value that is not a decimal integer makes
        // Integer.valueOf throw NumberFormatException.
        return attribute == null ? 0 : Integer.valueOf(attribute);
    }

    public final long getLongAttribute(String attributeName) {
        String attribute = getAttributes().get(attributeName);
        return attribute == null ? 0 : Long.valueOf(attribute);
    }

    public StreamInfoBuilder toBuilder() {
        return new StreamInfoImpl.Builder()
                .setName(getName())
                .setIndex(getIndex())
                .setCodec(getCodec())
                .setSize(getSize())
                .setTimestamp(getTimestamp())
                .setAttributes(new HashMap<>(getAttributes()));
    }

    public static StreamInfoBuilder builder() {
        // Starts with an empty mutable map so the put helpers work without calling setAttributes.
        return new StreamInfoImpl.Builder()
                .setAttributes(new HashMap<>());
    }

    @AutoValue.Builder
    public static abstract class StreamInfoBuilder {
        public abstract StreamInfoBuilder setName(String name);

        public abstract StreamInfoBuilder setIndex(Integer index);

        public abstract StreamInfoBuilder setTimestamp(long timestamp);

        public abstract StreamInfoBuilder setSize(long size);

        public abstract StreamInfoBuilder setCodec(StreamCodec codec);

        public abstract StreamInfoBuilder setAttributes(Map<String, String> attributes);

        public abstract Map<String, String> getMutableAttributes();

        public final StreamInfoBuilder putAttribute(String key, String value) {
            getMutableAttributes().put(key, value);
            return this;
        }

        public final StreamInfoBuilder putInt(String key, int value) {
            // E.g. putInt("width", 640) stores "640", which getIntAttribute("width") reads back as
            // 640.
            getMutableAttributes().put(key, String.valueOf(value));
            return this;
        }

        public final StreamInfoBuilder putLong(String key, long value) {
            getMutableAttributes().put(key, String.valueOf(value));
            return this;
        }

        public abstract StreamInfo2 build();
    }
}
