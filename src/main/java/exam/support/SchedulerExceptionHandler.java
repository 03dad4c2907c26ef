package exam.support;

/**
 * Logs the uncaught exception that ended a scheduler thread, with the handler's message.
 */
public final class SchedulerExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final MeasurementScheduler scheduler;
    public final String message;

    public SchedulerExceptionHandler(MeasurementScheduler scheduler, String message) {
        this.scheduler = scheduler;
        this.message = message;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        scheduler.getLogger().error().log(message, error);
    }
}
