package exam.support;

/**
 * Makes decoders for a stream.
 */
public interface DecoderProvider extends ExtractorsFactory {
}
