package exam.support;

/**
 * Runs each command at once on the calling thread.
 */
public final class DirectExecutor implements Sentinel {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
