package exam.support;

import java.io.IOException;

/**
 * Makes a resource of type Z from a model of type T, either by decoding it or by building a
 * loader for it; an implementation provides one of the two. The id names it in cache keys.
 */
public interface ModelLoaderFactory<T, Z> {
    String getId();

    default Resource<Z> decode(T source, int width, int height) throws IOException {
        throw new UnsupportedOperationException(getClass().getName() + " does not decode");
    }

    default Resource<Z> build(T model, int width, int height) {
        throw new UnsupportedOperationException(getClass().getName() + " does not build");
    }
}
