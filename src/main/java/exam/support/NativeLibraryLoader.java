package exam.support;

/**
 * Encapsulates the loading of native libraries.
 */
public class NativeLibraryLoader {

    public interface LibraryLoader {
        void load(String libName);
    }

    public static class DefaultLibraryLoader implements LibraryLoader {
        @Override
        public void load(String libName) {
            System.loadLibrary(libName);
        }
    }

    /**
     * Volatile so every thread sees a replacement loader on its next loadLibrary call.
     */
    public static volatile LibraryLoader loader = new DefaultLibraryLoader();

    /**
     * Loads the given library using the registered {@link LibraryLoader}.
     */
    public static void loadLibrary(String libName) {
        loader.load(libName);
    }
}
