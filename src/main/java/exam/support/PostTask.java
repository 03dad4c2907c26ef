package exam.support;

/**
 * Runs the host's work of a {@link HostRunnable} once posted to the manager's handler.
 */
public final class PostTask implements Runnable {
    public final HostRunnable task;

    public PostTask(HostRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.host.runOnHandler();
    }
}
