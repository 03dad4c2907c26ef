package exam.support;

import java.util.Map;

/** Callback that logs each outcome and then passes it on to a delegate. */
public abstract class LoggingCallback<T> extends BaseCallback<T> {

  public final Completer<T> completer;
  public final EventLogger logger;
  public final String eventName;
  public final String eventKey;

  public LoggingCallback(
      Completer<T> completer, EventLogger logger, String eventName, String eventKey) {
    this.completer = completer;
    this.logger = logger;
    this.eventName = eventName;
    this.eventKey = eventKey;
    // The start is logged at construction, so create the callback only when the operation begins.
    logger.logStart(eventKey, eventName);
  }

  @Override
  public void onSuccess(T result) {
    // Detail params are built only when the key is loggable, which skips subclass work otherwise.
    logger.logSuccess(eventKey, eventName, logger.isLoggable(eventKey) ? getResultParams(result) : null);
    // Logging runs before the completer, so the log entry comes before completion.
    completer.complete(result, true);
  }

  @Override
  public void onCancel() {
    logger.logCancel(eventKey, eventName, logger.isLoggable(eventKey) ? getCancelParams() : null);
    completer.cancel();
  }

  @Override
  public void onFailure(Exception throwable) {
    logger.logFailure(eventKey, eventName, throwable, logger.isLoggable(eventKey) ? getFailureParams(throwable) : null);
    completer.fail(throwable);
  }

  /** Subclasses may override this to add details to the cancel log. */
  public Map<String, String> getCancelParams() {
    return null;
  }

  /** Subclasses may override this to add details to the failure log. */
  public Map<String, String> getFailureParams(Exception throwable) {
    return null;
  }

  /** Subclasses may override this to add details to the success log. */
  public Map<String, String> getResultParams(T result) {
    return null;
  }
}
