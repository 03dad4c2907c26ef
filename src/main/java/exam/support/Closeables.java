package exam.support;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closing that can swallow the failure.
 */
public final class Closeables {
    private Closeables() {
    }

    /**
     * Closes the closeable if not null; a failure is thrown unless swallowIOException is true.
     */
    public static void close(Closeable closeable, boolean swallowIOException) throws IOException {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            if (!swallowIOException) {
                throw e;
            }
        }
    }
}
