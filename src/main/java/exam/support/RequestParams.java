package exam.support;

/**
 * A queued request: its id, the caller's tag, priority and options.
 */
public interface RequestParams {
    String getId();

    Object getTag();

    int getPriority();

    Object getOptions();

    /** Frees what the request holds; called once it is no longer needed. */
    void release();
}
