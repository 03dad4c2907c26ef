/*
 * Holds an audio track's format as final fields filled from a mutable Builder: callers chain the
 * Builder's setters, then build() passes the Builder to the constructor, which takes each of its
 * values. Equality compares every field, with the initialization byte arrays compared by content.
 * The hash uses only some of those fields.
 */
package exam.support;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The format of an audio track: ids, mime types, language, channels, sample rate and
 * codec-specific data. -1 marks a value that is not set.
 */
public final class General {
    public final String id;
    public final String containerMimeType;
    public final String sampleMimeType;
    public final String language;
    public final int channelConfig;
    public final int channelCount;
    public final int sampleRate;
    /**
     * Compared element by element in equals, since two byte arrays are equal by content only
     * through Arrays.equals.
     */
    public final List<byte[]> initializationData;

    public General(Builder builder) {
        this.id = builder.id;
        this.containerMimeType = builder.containerMimeType;
        this.sampleMimeType = builder.sampleMimeType;
        this.language = builder.language;
        this.channelConfig = builder.channelConfig;
        this.channelCount = builder.channelCount;
        this.sampleRate = builder.sampleRate;
        // The Builder's list object is stored as it is, so this format and the Builder refer to
        // the same list.
        this.initializationData = builder.initializationData;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof General)) {
            return false;
        }
        General other = (General) o;
        // The cheap field comparisons and the size check come before the loop; equal sizes let the
        // loop index both lists with the same i.
        if (channelConfig != other.channelConfig || channelCount != other.channelCount
                || sampleRate != other.sampleRate || !Objects.equals(id, other.id)
                || !Objects.equals(containerMimeType, other.containerMimeType)
                || !Objects.equals(sampleMimeType, other.sampleMimeType)
                || !Objects.equals(language, other.language)
                || initializationData.size() != other.initializationData.size()) {
            return false;
        }
        // Two lists that each hold a separate array {1, 2} are equal here, though the arrays
        // themselves are not == to each other.
        for (int i = 0; i < initializationData.size(); i++) {
            if (!java.util.Arrays.equals(initializationData.get(i), other.initializationData.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equal formats agree on these five fields, so equal formats hash alike; formats that
        // differ only in channelConfig, containerMimeType or initializationData get the same hash.
        return Objects.hash(id, sampleMimeType, language, channelCount, sampleRate);
    }

    /** Builds a {@link General}. */
    public static final class Builder {
        public String id;
        public String containerMimeType;
        public String sampleMimeType;
        public String language;
        /**
         * -1 marks an int that was never set, and it stays -1 unless its setter is called.
         */
        public int channelConfig = -1;
        public int channelCount = -1;
        public int sampleRate = -1;
        /**
         * Starts as an empty list rather than null, so equals can call size() on a format built
         * without initialization data.
         */
        public List<byte[]> initializationData = Collections.emptyList();

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setContainerMimeType(String containerMimeType) {
            this.containerMimeType = containerMimeType;
            return this;
        }

        public Builder setSampleMimeType(String sampleMimeType) {
            this.sampleMimeType = sampleMimeType;
            return this;
        }

        public Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        public Builder setChannelConfig(int channelConfig) {
            this.channelConfig = channelConfig;
            return this;
        }

        public Builder setChannelCount(int channelCount) {
            this.channelCount = channelCount;
            return this;
        }

        public Builder setSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        public Builder setInitializationData(List<byte[]> initializationData) {
            this.initializationData = initializationData;
            return this;
        }

        /**
         * Each call makes a new General from the current values, so one Builder can produce
         * several formats.
         */
        public General build() {
            return new General(this);
        }
    }
}
