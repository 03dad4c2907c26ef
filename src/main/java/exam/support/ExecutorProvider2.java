/*
 * Injection provider that returns the executor from ExecutorModule, failing if that method yields
 * null, and is shared through one lazily created instance.
 */
package exam.support;

import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class ExecutorProvider2 implements Provider<Executor> {

  @Override
  public Executor get() {
    return provideExecutor();
  }

  public static ExecutorProvider2 create() {
    return InstanceHolder.INSTANCE;
  }

  public static Executor provideExecutor() {
    return ProvisionChecks.checkNotNull(ExecutorModule.executor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Built when this holder class is first loaded.
   */
  public static final class InstanceHolder {
    public static final ExecutorProvider2 INSTANCE = new ExecutorProvider2();
  }
}
