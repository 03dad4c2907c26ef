package exam.support;

/**
 * A part of measurement bound to its context; it says on which thread its calls must run.
 */
public abstract class MeasurementComponent {
    public final MeasurementContext context;

    public MeasurementComponent(MeasurementContext context) {
        this.context = context;
    }

    public abstract boolean isDisabled();

    public abstract void assertWorkerThread();

    public abstract void assertNetworkThread();

    /** Throws IllegalStateException until the component has a context. */
    public final void checkInitialized() {
        if (context == null) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final MeasurementScheduler getScheduler() {
        return context.scheduler;
    }

    public final MeasurementContext.Logger getLogger() {
        return context.logger;
    }
}
