package exam.support;

/**
 * The outcome of a request, passed to an {@link Emitter}.
 */
public class Result<T> {
    public final T value;

    public Result(T value) {
        this.value = value;
    }
}
