package exam.support;

/**
 * Picks the options for converting a frame.
 */
public interface BaseConverter {
    ConvertOptions apply(RawFrame frame);
}
