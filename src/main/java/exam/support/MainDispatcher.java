package exam.support;

/**
 * The dispatcher of the main (UI) thread, as a context element.
 */
public abstract class MainDispatcher extends AbstractContextElement implements ContextInterceptor {
    protected MainDispatcher() {
        super(ContextInterceptor.KEY);
    }

    /** The dispatcher that runs a block at once when already on the main thread; this one by default. */
    public MainDispatcher immediate() {
        return this;
    }
}
