package exam.support;

/**
 * Resets the parts of a connection's {@link Flags}.
 */
public final class FlagOperations {
    private FlagOperations() {
    }

    /** Drops the bound service interface. */
    public static void resetNative(Flags flags) {
        flags.service = null;
    }

    public static void resetFinal(Flags flags, Flags.Connector connector) {
        flags.connector = connector;
    }

    public static void resetConstant(Flags flags, boolean connected) {
        flags.connected = connected;
    }
}
