package exam.support;

public enum InstallSource {
  DEVELOPER(1), USER_SIDELOAD(2), TEST_DISTRIBUTION(3), APP_STORE(4);

  public final int value;

  InstallSource(int value) {
    this.value = value;
  }

  /**
   * Maps the installer package name to an install source; any installer other than
   * the test distribution one counts as an app store, no installer as a developer build.
   */
  public static InstallSource fromPackageName(String installerPackageName) {
    // Comparing on the literal lets a null installer fall through to DEVELOPER instead of
    // throwing.
    if ("io.crash.air".equals(installerPackageName)) {
      return TEST_DISTRIBUTION;
    }
    if (installerPackageName != null) {
      return APP_STORE;
    }
    return DEVELOPER;
  }

  public int getValue() {
    return value;
  }

  /**
   * Prints the numeric value, so APP_STORE prints "4".
   */
  @Override public String toString() {
    return Integer.toString(this.value);
  }
}
