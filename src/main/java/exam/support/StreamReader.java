package exam.support;

import java.io.IOException;

/**
 * Reads the payload of one elementary stream into a track.
 */
public interface StreamReader {
    void init(ExtractorOutput extractorOutput, Priority.TrackOptions trackOptions);

    /** Sets the time of the next sample; position flags say where the packet starts. */
    void setStartTime(long timeUs, int position);

    void consume(ParsableBuffer buffer) throws IOException;

    /** Called on a seek; data read before it is dropped. */
    void seek();

    void reset();
}
