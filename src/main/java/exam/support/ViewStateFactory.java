package exam.support;

import com.google.i18n.phonenumbers.MetadataLoader;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loads the metadata of one key from the file "prefix_key" and caches it by key.
 */
public final class ViewStateFactory {
    private ViewStateFactory() {
    }

    /**
     * Returns the cached metadata of the key, else reads it through the loader; null when the
     * loader has no such file.
     *
     * @throws IllegalStateException when the file cannot be read
     */
    public static <T> ViewState load(T key, ConcurrentHashMap<T, ViewState> cache, String prefix,
            MetadataLoader loader) {
        ViewState cached = cache.get(key);
        if (cached != null) {
            return cached;
        }
        String fileName = prefix + "_" + key;
        InputStream source = loader.loadMetadata(fileName);
        if (source == null) {
            return null;
        }
        try (InputStream stream = source; ObjectInputStream in = new ObjectInputStream(stream)) {
            ViewState state = new ViewState();
            state.readExternal(in);
            ViewState previous = cache.putIfAbsent(key, state);
            return previous != null ? previous : state;
        } catch (IOException e) {
            throw new IllegalStateException("cannot load metadata from " + fileName, e);
        }
    }
}
