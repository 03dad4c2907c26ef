/*
 * Builds the main dispatcher once, during class initialization, from the MainDispatcherFactory
 * with the highest priority. A flag read through StringUtilsKt under a coroutines setting name,
 * with true as the fallback argument, selects FastFactoryLoader or a standard ServiceLoader
 * lookup. No factory, a null dispatcher or any thrown error each end in a dispatcher from
 * DispatcherUtil.failDispatch$default rather than a propagated exception.
 */
package exam.support;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

public final class MainDispatcherLoader {
    public static final MainDispatcherLoader INSTANCE = new MainDispatcherLoader();

    public static final boolean FAST_SERVICE_LOADER_ENABLED;

    static {
        FAST_SERVICE_LOADER_ENABLED = StringUtilsKt.parseBooleanOr("kotlinx.coroutines.fast.service.loader", true);
    }

    /**
     * Declared after the static block so the flag is already set when loading runs, since static
     * initializers execute in text order.
     */
    public static final MainDispatcher MAIN_DISPATCHER = INSTANCE.loadMainDispatcher();


    public final MainDispatcher loadMainDispatcher() {
        MainDispatcher dispatcher;
        try {
            List factories;
            if (FAST_SERVICE_LOADER_ENABLED) {
                factories = FastFactoryLoader.INSTANCE.loadFactories();
            } else {
                factories = CollectionUtil.toList(IteratorUtil.asIterable(ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator()));
            }

            // Pick the factory with the highest priority; the first one wins on ties.
            Iterator iterator = factories.iterator();
            Object best;
            if (!iterator.hasNext()) {
                best = null;
            } else {
                best = iterator.next();
                if (iterator.hasNext()) {
                    // Only a strictly higher priority replaces the best, so priorities 1, 3, 3
                    // pick the second factory.
                    int maxPriority = ((MainDispatcherFactory) best).priority();
                    do {
                        Object candidate = iterator.next();
                        int priority = ((MainDispatcherFactory) candidate).priority();
                        if (maxPriority < priority) {
                            best = candidate;
                            maxPriority = priority;
                        }
                    } while (iterator.hasNext());
                }
            }

            MainDispatcherFactory factory = (MainDispatcherFactory) best;
            if (factory != null) {
                dispatcher = DispatcherUtil.dispatchOrFail(factory, factories);
                if (dispatcher != null) {
                    return dispatcher;
                }
            }
            dispatcher = DispatcherUtil.failDispatch$default(null, null, 3, null);
        } catch (Throwable e) {
            // Here the caught error is passed in; the no-factory path above passes null.
            dispatcher = DispatcherUtil.failDispatch$default(e, null, 2, null);
        }
        return dispatcher;
    }
}
