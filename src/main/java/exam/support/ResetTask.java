package exam.support;

public final class ResetTask
    extends Task2 {

  public final Config2 target;

  /**
   * Task that resets the state held by the given config when executed.
   */
  public ResetTask(final Config2 config) {
    target = config;
  }

  @Override
  public final void execute() {
    // Each run clears the native, final and constant states on the config's flags.
    FlagOperations.resetNative(target.flags);
    FlagOperations.resetFinal(target.flags, null);
    FlagOperations.resetConstant(target.flags, false);
  }

}
