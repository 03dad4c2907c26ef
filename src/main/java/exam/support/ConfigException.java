package exam.support;

/** Unchecked exception carrying a message. */
public class ConfigException extends RuntimeException {
  /**
   * Unchecked, so callers need not declare it. msg becomes getMessage().
   */
  public ConfigException(String msg) {
    super(msg);
  }
}
