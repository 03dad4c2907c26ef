package exam.support;

/**
 * Work that runs on the thread of its {@link GoogleApiManager} (named context by its users).
 */
public abstract class Host {
    public final GoogleApiManager context;

    public Host(GoogleApiManager context) {
        this.context = context;
    }

    /** Runs on the manager's handler thread. */
    public abstract void runOnHandler();
}
