package exam.support;

/**
 * Registers classes that are mapped to and from JSON.
 */
public final class Registry {
    private Registry() {
    }

    public static void register(Class<?> clazz) {
        TypeRegistry.register(clazz);
    }
}
