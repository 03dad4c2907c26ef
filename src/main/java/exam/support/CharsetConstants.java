/*
 * Holds the charset, UTF-8, used for encoded content; the private constructor keeps it
 * constant-only.
 */
package exam.support;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Charsets used for encoded content.
 */
public final class CharsetConstants {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;

    private CharsetConstants() {
    }
}
