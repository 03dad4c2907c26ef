package exam.support;

import java.util.concurrent.Executor;

/**
 * Runs the upload tasks on the executor with the store config, the settings and the clock.
 */
public class TaskRunner {
    public final Executor executor;
    public final Config config;
    public final Settings settings;
    public final ResultRunner clock;

    public TaskRunner(Executor executor, Config config, Settings settings, ResultRunner clock) {
        this.executor = executor;
        this.config = config;
        this.settings = settings;
        this.clock = clock;
    }
}
