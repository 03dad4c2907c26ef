package exam.support;

import java.io.IOException;

/**
 * Exceptions of media codecs.
 */
public final class MediaCodecs {
    private MediaCodecs() {
    }

    /** Thrown when no decoder could be set up for a format. */
    public static final class DecoderFailure extends IOException {
        public DecoderFailure(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
