/*
 * Holds download task flags, all false unless set, and a buffer size of 100; build() hands this
 * object to a new DownloadTask.
 */
package exam.support;

public class RequestOptions {
  public boolean cancelable;
  public boolean pausable;
  public boolean retryable;
  public boolean verbose;
  public int bufferSize;

  public RequestOptions() {
    bufferSize = 100;
  }

  public boolean isRetryable() {
    return retryable;
  }

  public DownloadTask build() {
    return new DownloadTask(this);
  }

  public boolean isCancelable() {
    return cancelable;
  }

  public boolean isPausable() {
    return pausable;
  }

  public boolean isVerbose() {
    return verbose;
  }

  public int getBufferSize() {
    return bufferSize;
  }
}
