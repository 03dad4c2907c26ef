/*
 * Keeps a track's format in final fields. The fields are filled in through the mutable Builder,
 * whose setters return the builder so calls chain. Each build copies the builder's current values
 * into a new MediaFormat, so one builder can produce several formats.
 */
package exam.support;

import java.util.Collections;
import java.util.List;

/**
 * The format of a media track: mime type, bitrate, channels, sample rate, the largest sample,
 * codec-specific data and metadata. -1 marks a value that is not set.
 */
public final class MediaFormat {
    public final String sampleMimeType;
    public final int bitrate;
    public final int channelCount;
    public final int sampleRate;
    public final int maxInputSize;
    /**
     * The list reference is taken from the builder without copying, so changes to the list passed
     * to setCsdBuffers show through in the built format.
     */
    public final List<byte[]> initializationData;
    public final StreamMetadata metadata;

    public MediaFormat(Builder builder) {
        this.sampleMimeType = builder.sampleMimeType;
        this.bitrate = builder.bitrate;
        this.channelCount = builder.channelCount;
        this.sampleRate = builder.sampleRate;
        this.maxInputSize = builder.maxInputSize;
        this.initializationData = builder.initializationData;
        this.metadata = builder.metadata;
    }

    /** Builds a {@link MediaFormat}. */
    public static final class Builder {
        /**
         * Has no default, so it stays null unless a mime type is set.
         */
        public String sampleMimeType;
        /**
         * A -1 in any of these four ints survives build when its setter is never called, so
         * readers must check for it before treating the value as real.
         */
        public int bitrate = -1;
        public int channelCount = -1;
        public int sampleRate = -1;
        public int maxInputSize = -1;
        /**
         * Defaults to an empty list rather than null, so a format built without codec data can
         * still be iterated; this default list can't be modified.
         */
        public List<byte[]> initializationData = Collections.emptyList();
        public StreamMetadata metadata;

        public Builder setSampleMimeType(String sampleMimeType) {
            this.sampleMimeType = sampleMimeType;
            return this;
        }

        /** The same as {@link #setSampleMimeType}. */
        public Builder setMimeType(String mimeType) {
            return setSampleMimeType(mimeType);
        }

        public Builder setBitrate(int bitrate) {
            this.bitrate = bitrate;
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

        public Builder setMaxInputSize(int maxInputSize) {
            this.maxInputSize = maxInputSize;
            return this;
        }

        /** Sets the codec-specific data. */
        public Builder setCsdBuffers(List<byte[]> initializationData) {
            this.initializationData = initializationData;
            return this;
        }

        public Builder setMetadata(StreamMetadata metadata) {
            this.metadata = metadata;
            return this;
        }

        /**
         * Later setter calls on the builder don't change formats that are already built, except
         * through a shared data list.
         */
        public MediaFormat build() {
            return new MediaFormat(this);
        }
    }
}
