package exam.support;

/**
 * Turns an input buffer into comments, or null when there are none.
 */
public interface Processor {
    VorbisComments process(InputBuffer request);
}
