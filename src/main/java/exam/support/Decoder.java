package exam.support;

import java.io.IOException;

/**
 * Extracts media from a container.
 */
public interface Decoder {
    /** Whether the input starts like this container. */
    boolean sniff(ExtractorInput input) throws IOException;

    void init(ExtractorOutput output);

    /**
     * Reads from the input; returns 0 to continue, -1 at its end, or 1 after setting the position
     * to seek to.
     */
    int read(ExtractorInput input, PositionHolder seekPosition) throws IOException;

    void seek(long position, long timeUs);

    void release();
}
