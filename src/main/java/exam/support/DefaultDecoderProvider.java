/*
 * Supplies the AMR decoders, and for a given URI and set of response headers hands itself to
 * DecoderProviders.createDecoders.
 */
package exam.support;

import android.net.Uri;

import java.util.Map;

/**
 * Decoder provider which supplies the AMR decoders.
 */
public final class DefaultDecoderProvider implements DecoderProvider {

  @Override public final Decoder[] getDecoders() {
      return AmrExtractor.getExtractors();
  }

  @Override
  public Decoder[] getDecodersFor(Uri uri, Map responseHeaders) {
    return DecoderProviders.createDecoders(this, uri, responseHeaders);
  }

}
