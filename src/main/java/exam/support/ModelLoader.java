package exam.support;

/**
 * Makes a fetcher that loads data of type Y for a model of type T at the given size.
 */
public interface ModelLoader<T, Y> {
    DataFetcher<Y> createFetcher(T model, int width, int height);
}
