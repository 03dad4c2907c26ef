package exam.support;

/**
 * Where an extractor wants to read next, set when it asks for a seek.
 */
public final class PositionHolder {
    public long position;
}
