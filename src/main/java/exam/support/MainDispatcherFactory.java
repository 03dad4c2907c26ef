package exam.support;

import java.util.List;

/**
 * Makes a main dispatcher; found through ServiceLoader, the one with the highest priority wins.
 */
public interface MainDispatcherFactory {
    int priority();

    /** Makes the dispatcher; {@code allFactories} are all the factories that were found. */
    MainDispatcher createDispatcher(List<? extends MainDispatcherFactory> allFactories);

    /** A hint shown when making the dispatcher failed, or null. */
    String errorHint();
}
