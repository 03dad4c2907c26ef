/*
 * Runnable that reports the fixed message "Service disconnected" with code 2 to its
 * ServiceReporter.
 */
package exam.support;

public final class DisconnectListener implements Runnable {

    public final ServiceReporter listener;

    public DisconnectListener(final ServiceReporter listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.report(2, "Service disconnected");
    }

}
