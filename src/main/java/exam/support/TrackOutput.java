package exam.support;

import java.io.IOException;

/**
 * Receives the format, the sample data and the sample times of one track.
 */
public interface TrackOutput {
    void format(MediaFormat format);

    void format(General format);

    /** Copies up to length bytes from the input; returns the number copied, or -1 at its end. */
    int sampleData(ExtractorInput input, int length, boolean allowEndOfInput) throws IOException;

    void sampleData(ParsableBuffer data, int length);

    /**
     * Marks the last size bytes, ending offset bytes before the end of the data, as one sample
     * at the time with the flags (1 for a key frame).
     */
    void sampleMetadata(long timeUs, int flags, int size, int offset, byte[] encryptionKey);
}
