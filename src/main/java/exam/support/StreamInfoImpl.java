/*
 * A value with final fields for a stream's name, optional index, timestamp, size, codec and
 * attributes, and a builder that checks them. The name, codec and attribute setters reject null at
 * once, while build checks all five required values. The attribute map is stored by reference in
 * both the builder and the value, so edits through getMutableAttributes also reach any value built
 * from it.
 */
package exam.support;

import java.util.Map;

/**
 * The value class of {@link StreamInfo2} and its builder, as AutoValue would generate them.
 */
public final class StreamInfoImpl extends StreamInfo2 {
    public final String name;
    /**
     * This is the only property that build does not require, so it may be null.
     */
    public final Integer index;
    public final long timestamp;
    public final long size;
    public final StreamCodec codec;
    public final Map<String, String> attributes;

    public StreamInfoImpl(String name, Integer index, long timestamp, long size, StreamCodec codec,
            Map<String, String> attributes) {
        this.name = name;
        this.index = index;
        this.timestamp = timestamp;
        this.size = size;
        this.codec = codec;
        this.attributes = attributes;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Integer getIndex() {
        return index;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public StreamCodec getCodec() {
        return codec;
    }

    @Override
    public Map<String, String> getAttributes() {
        return attributes;
    }

    /** Builds a {@link StreamInfoImpl}; name, timestamp, size, codec and attributes are required. */
    public static final class Builder extends StreamInfo2.StreamInfoBuilder {
        public String name;
        public Integer index;
        /**
         * These are boxed so that one never set stays null and build can reject it; a set value of
         * 0 passes.
         */
        public Long timestamp;
        public Long size;
        public StreamCodec codec;
        public Map<String, String> attributes;

        @Override
        public StreamInfo2.StreamInfoBuilder setName(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }

        @Override
        public StreamInfo2.StreamInfoBuilder setIndex(Integer index) {
            // There is no null check: the index is optional.
            this.index = index;
            return this;
        }

        @Override
        public StreamInfo2.StreamInfoBuilder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        @Override
        public StreamInfo2.StreamInfoBuilder setSize(long size) {
            this.size = size;
            return this;
        }

        @Override
        public StreamInfo2.StreamInfoBuilder setCodec(StreamCodec codec) {
            if (codec == null) {
                throw new NullPointerException("Null codec");
            }
            this.codec = codec;
            return this;
        }

        @Override
        public StreamInfo2.StreamInfoBuilder setAttributes(Map<String, String> attributes) {
            if (attributes == null) {
                throw new NullPointerException("Null attributes");
            }
            this.attributes = attributes;
            return this;
        }

        @Override
        public Map<String, String> getMutableAttributes() {
            // This returns only a map set earlier by setAttributes; there is no default map.
            if (attributes == null) {
                throw new IllegalStateException("Property \"attributes\" has not been set");
            }
            return attributes;
        }

        @Override
        public StreamInfo2 build() {
            // Example: with name, codec and attributes set but setSize never called, size is null,
            // so build throws instead of making a stream of size 0.
            if (name == null || timestamp == null || size == null || codec == null || attributes == null) {
                throw new IllegalStateException("Missing required properties");
            }
            // timestamp and size unbox here; the check above keeps this from throwing
            // NullPointerException.
            return new StreamInfoImpl(name, index, timestamp, size, codec, attributes);
        }
    }
}
