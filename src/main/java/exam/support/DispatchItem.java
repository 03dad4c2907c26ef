package exam.support;

/**
 * One item to deliver, with the response it got; a null error means success.
 */
public final class DispatchItem {
    public final Response response;

    public DispatchItem(Response response) {
        this.response = response;
    }

    /** A response: its error, or null. */
    public interface Response {
        Object getError();
    }
}
