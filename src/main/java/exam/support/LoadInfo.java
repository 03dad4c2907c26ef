/*
 * Record of one load: the requested DataSpec, the resolved URI, response headers, timings and
 * bytes loaded, with a static counter handing out load ids.
 */
package exam.support;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Information about a single load.
 */
public final class LoadInfo {
  /**
   * Shared by all callers of nextId; getAndIncrement gives 0, 1, 2 and so on, each value once even
   * across threads.
   */
  public static final AtomicLong idCounter = new AtomicLong();
  public final Uri uri;
  public final Map<String, List<String>> responseHeaders;
  public final long startTimeMs;
  public final DataSpec dataSpec;
  public final long bytesLoaded;
  public final long elapsedRealtimeMs;
  public final long loadDurationMs;

  public LoadInfo(
      long startTimeMs,
      DataSpec dataSpec,
      long elapsedRealtimeMs) {
    // For a load with no response yet: takes the URI from dataSpec, uses an empty header map, and
    // records zero bytes and zero duration.
    this(
        startTimeMs,
        dataSpec,
        dataSpec.uri,
        Collections.emptyMap(),
        elapsedRealtimeMs,
        0,
        0);
  }

  public LoadInfo(
      long startTimeMs,
      DataSpec dataSpec,
      Uri uri,
      Map<String, List<String>> responseHeaders,
      long elapsedRealtimeMs,
      long bytesLoaded,
      long loadDurationMs) {
    this.startTimeMs = startTimeMs;
    this.dataSpec = dataSpec;
    this.uri = uri;
    this.responseHeaders = responseHeaders;
    this.elapsedRealtimeMs = elapsedRealtimeMs;
    this.bytesLoaded = bytesLoaded;
    this.loadDurationMs = loadDurationMs;
  }


  public static long nextId() {
    return idCounter.getAndIncrement();
  }
}
