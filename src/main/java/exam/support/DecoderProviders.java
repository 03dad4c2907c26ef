package exam.support;

import android.net.Uri;
import java.util.Map;

/**
 * Helpers of decoder providers.
 */
public final class DecoderProviders {
    private DecoderProviders() {
    }

    /** The provider's decoders; the uri and headers do not narrow them. */
    public static Decoder[] createDecoders(DecoderProvider provider, Uri uri, Map<?, ?> responseHeaders) {
        return provider.getDecoders();
    }
}
