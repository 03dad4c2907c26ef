package exam.support;

import java.io.IOException;

/**
 * Exceptions of HTTP data sources.
 */
public final class HttpDataSources {
    private HttpDataSources() {
    }

    /** Thrown when the server answers with a status code that is not a success. */
    public static final class InvalidResponseException extends IOException {
        public final int responseCode;

        public InvalidResponseException(int responseCode) {
            super("Response code: " + responseCode);
            this.responseCode = responseCode;
        }
    }
}
