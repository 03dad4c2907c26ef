/*
 * Download settings made through a nested Builder, which starts from defaults, has a setter only
 * for resumable, and copies its fields into each RequestConfig it builds.
 */
package exam.support;

public class RequestConfig {
  public int readTimeout;
  public int connectTimeout;
  public String userAgent;
  public Connection connection;
  public boolean resumable;

  public RequestConfig(Builder builder) {
    readTimeout = builder.readTimeout;
    connectTimeout = builder.connectTimeout;
    userAgent = builder.userAgent;
    // Only the reference is copied, so every config built from one builder shares the same
    // Connection instance.
    connection = builder.connection;
    resumable = builder.resumable;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public int getConnectTimeout() {
    return connectTimeout;
  }

  public int getReadTimeout() {
    return readTimeout;
  }

  public Connection getConnection() {
    return connection;
  }

  public String getUserAgent() {
    return userAgent;
  }

  public boolean isResumable() {
    return resumable;
  }

  public static class Builder {
    public int readTimeout;
    public int connectTimeout;
    public String userAgent;
    public Connection connection;
    public boolean resumable;

    public Builder() {
      // 20 * 1000 gives 20000 for both the read and connect timeouts.
      readTimeout = 20 * 1000;
      connectTimeout = 20 * 1000;
      userAgent = "PRDownloader";
      // Each new builder gets its own UrlConnection.
      connection = new UrlConnection();
      resumable = false;
    }

    public RequestConfig build() {
      return new RequestConfig(this);
    }

    public Builder setResumable(boolean resumable) {
      this.resumable = resumable;
      return this;
    }
  }
}
