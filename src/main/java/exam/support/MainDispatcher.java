package exam.support;

/**
 * The dispatcher of the main (UI) thread, as a context element.
 */
public abstract class MainDispatcher extends AbstractContextElement implements ContextInterceptor {
    protected MainDispatcher() {
        super(ContextInterceptor.KEY);
    }

    /** Runs {@code block} on the main thread. */
    public abstract void dispatch(Runnable block);

    /** The dispatcher that runs a block at once when already on the main thread; this one by default. */
    public MainDispatcher immediate() {
        return this;
    }
}
