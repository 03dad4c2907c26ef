/*
 * Dependency-injection provider for TaskRunner. It holds four suppliers, and on each get it reads
 * one value from every supplier and builds a new TaskRunner from them. The static create and
 * newInstance methods expose the same two steps: building the provider, and building a runner from
 * ready values.
 */
package exam.support;

import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class TaskRunnerProvider implements Provider<TaskRunner> {
    public final Supplier2<Executor> executorProvider;
    public final Supplier2<Config> configProvider;
    public final Supplier2<Settings> settingsProvider;
    public final Supplier2<ResultRunner> clockProvider;

    public TaskRunnerProvider(Supplier2<Executor> executorProvider,
                             Supplier2<Config> configProvider,
                             Supplier2<Settings> settingsProvider,
                             Supplier2<ResultRunner> clockProvider) {
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.clockProvider = clockProvider;
    }

    public static TaskRunnerProvider create(Supplier2<Executor> executorProvider,
                                             Supplier2<Config> configProvider,
                                             Supplier2<Settings> settingsProvider,
                                             Supplier2<ResultRunner> clockProvider) {
        return new TaskRunnerProvider(executorProvider, configProvider, settingsProvider, clockProvider);
    }

    public static TaskRunner newInstance(Executor executor, Config config, Settings settings, ResultRunner clock) {
        return new TaskRunner(executor, config, settings, clock);
    }

    @Override
    public TaskRunner get() {
        // No runner is cached, so each call asks every supplier again and returns a new instance.
        return newInstance(executorProvider.get(), configProvider.get(), settingsProvider.get(), clockProvider.get());
    }
}
