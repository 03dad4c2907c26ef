package exam.support;

/**
 * An extractor of one container format.
 */
public interface Extractor extends Decoder {
}
