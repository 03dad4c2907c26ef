package exam.support;

/**
 * Runs requests and reports what each produces to its callback.
 */
public interface TaskQueue2<T> {
    void enqueue(Callback3<T> callback, RequestParams request);
}
