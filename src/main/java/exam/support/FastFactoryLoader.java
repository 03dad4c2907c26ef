/*
 * Finds every MainDispatcherFactory declared as a ServiceLoader service, using the class loader of
 * that interface, and returns them in discovery order in a new list.
 */
package exam.support;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

/**
 * Loads the main dispatcher factories that the class path declares as services.
 */
public final class FastFactoryLoader {
    public static final FastFactoryLoader INSTANCE = new FastFactoryLoader();

    private FastFactoryLoader() {
    }

    public List<MainDispatcherFactory> loadFactories() {
        List<MainDispatcherFactory> factories = new ArrayList<>();
        for (MainDispatcherFactory factory : ServiceLoader.load(MainDispatcherFactory.class,
                MainDispatcherFactory.class.getClassLoader())) {
            factories.add(factory);
        }
        return factories;
    }
}
