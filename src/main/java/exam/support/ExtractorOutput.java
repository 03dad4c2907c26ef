package exam.support;

/**
 * Receives the tracks and the seek map of an extractor.
 */
public interface ExtractorOutput {
    /** Returns the output of the track with the id, of the type (1 for audio). */
    TrackOutput track(int id, int type);

    /** Called when every track has been created. */
    void endTracks();

    void seekMap(SeekMap seekMap);
}
