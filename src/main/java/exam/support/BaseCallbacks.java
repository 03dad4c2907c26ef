package exam.support;

/**
 * A callback run for a service listener: {@link #run} calls {@link #execute}, which subclasses give.
 */
public abstract class BaseCallbacks implements Runnable {
    public final ServiceListener listener;

    public BaseCallbacks(ServiceListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        execute();
    }

    /** The callback's work; does nothing unless overridden. */
    public void execute() {
    }
}
