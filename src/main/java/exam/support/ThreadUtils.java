package exam.support;

import android.content.Context;
import android.os.Looper;

/** Thread helpers. */
public final class ThreadUtils {

  public final boolean ready;

  public ThreadUtils(Context context) {
    ready = false;
  }

  /**
   * @return true if the current thread is the UI thread.
   */
  public static boolean isMainThread() {
    // A thread without a Looper gets null, which never equals the main looper.
    return Looper.myLooper() == Looper.getMainLooper();
  }

}
