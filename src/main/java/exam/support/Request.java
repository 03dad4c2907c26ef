package exam.support;

/**
 * A network request for {@link #url} whose response is parsed into a {@code T}.
 */
public abstract class Request<T> {
    public final String url;

    protected Request(String url) {
        this.url = url;
    }
}
