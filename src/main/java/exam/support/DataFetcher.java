package exam.support;

/**
 * Loads data of type T for one request.
 */
public interface DataFetcher<T> {
    T loadData(LoadOptions options) throws Exception;

    /**
     * Releases what loadData opened.
     */
    void cleanup();

    String getId();

    /**
     * Asks a load under way to stop early.
     */
    void cancel();
}
