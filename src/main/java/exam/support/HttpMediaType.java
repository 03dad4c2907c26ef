package exam.support;

import java.nio.charset.Charset;

/**
 * A media type such as "text/plain", with an optional charset parameter.
 */
public final class HttpMediaType {
    public final String type;
    public Charset charset;

    public HttpMediaType(String type) {
        this.type = type;
    }

    public HttpMediaType setCharset(Charset charset) {
        this.charset = charset;
        return this;
    }

    /** The header value, for example "text/plain; charset=UTF-8". */
    public String build() {
        return charset == null ? type : type + "; charset=" + charset.name();
    }
}
