/*
 * Returns whatever AdtsExtractor.createExtractors builds as this provider's decoders.
 */
package exam.support;

/**
 * Makes the ADTS extractor.
 */
public class DefaultFactory implements DecoderProvider {
    @Override
    public Decoder[] getDecoders() {
        return AdtsExtractor.createExtractors();
    }
}
