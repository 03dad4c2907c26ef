/*
 * Builds the main dispatcher from a factory and decides what happens when that fails:
 * dispatchOrFail catches any throwable from createDispatcher and hands it, with the factory's
 * error hint, to failDispatch. While useFastPath is set, a failure comes back as a
 * MissingDispatcher instead of being thrown, and isFailure recognises such a result by its
 * immediate dispatcher.
 */
package exam.support;

import java.util.List;

public final class DispatcherUtil {
    public static final boolean useFastPath;

    public static final Void missingMainDispatcher() {
        throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
    }

    public static final MissingDispatcher failDispatch(Throwable cause, String errorHint) {
        if (useFastPath) {
            return new MissingDispatcher(cause, errorHint);
        }
        // With the fast path off, a null cause raises the generic missing-module
        // IllegalStateException and any other cause is rethrown unchanged; the throw after
        // missingMainDispatcher is never reached because that method always throws.
        if (cause == null) {
            missingMainDispatcher();
            throw new NothingValueException();
        }
        throw DispatcherUtil.<RuntimeException>sneakyThrow(cause);
    }

    public static final MainDispatcher dispatchOrFail(MainDispatcherFactory factory, List<? extends MainDispatcherFactory> list) {
        try {
            return factory.createDispatcher(list);
        } catch (Throwable th) {
            return failDispatch(th, factory.errorHint());
        }
    }

    static {
        useFastPath = true;
    }

    public static final boolean isFailure(MainDispatcher dispatcher) {
        return dispatcher.immediate() instanceof MissingDispatcher;
    }

    // Each set bit of mask replaces the matching argument with null
    public static MissingDispatcher failDispatch$default(Throwable cause, String errorHint, int mask, Object marker) {
        return failDispatch((mask & 1) != 0 ? null : cause, (mask & 2) != 0 ? null : errorHint);
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
