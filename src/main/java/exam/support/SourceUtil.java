/*
 * Groups three static helpers, each taking a VorbisComments.Builder: one for a byte payload, one
 * for options, one for a MediaFormat.
 */
package exam.support;

public final class SourceUtil {

    public static byte[] createPayload(VorbisComments.Builder builder) {
        return null;
    }


    public static void configure(VorbisComments.Builder builder, Metadata.Options options) {

    }

    public static MediaFormat createFormat(VorbisComments.Builder builder) {
        return null;
    }
}
