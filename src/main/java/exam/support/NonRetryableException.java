/*
 * An IOException for malformed data that also records whether the malformed part is the container;
 * the two factories set that flag to false or true.
 */
package exam.support;

import java.io.IOException;

/**
 * Thrown when the data is malformed, so loading it again would fail again.
 */
public class NonRetryableException extends IOException {
    /**
     * True only when made through createForMalformedContainer.
     */
    public final boolean containerMalformed;

    public NonRetryableException(String message, Throwable cause, boolean containerMalformed) {
        super(message, cause);
        this.containerMalformed = containerMalformed;
    }

    public static NonRetryableException create(String message, Throwable cause) {
        return new NonRetryableException(message, cause, false);
    }

    public static NonRetryableException createForMalformedContainer(String message, Throwable cause) {
        return new NonRetryableException(message, cause, true);
    }
}
