package exam.support;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reflection helpers around {@link View} system window fitting.
 */
public class ViewCompat2 {
  public static final boolean supportsComputeFit = Build.VERSION.SDK_INT >= 27;
  public static Method computeFitSystemWindowsMethod = null;

  static {
    try {
      computeFitSystemWindowsMethod =
          View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
      if (!computeFitSystemWindowsMethod.isAccessible()) {
        computeFitSystemWindowsMethod.setAccessible(true);
      }
    } catch (NoSuchMethodException e) {
    }
  }

  /**
   * Calls the hidden {@code computeFitSystemWindows} of the view through reflection.
   * Does nothing if the method was not found; failures of the call are ignored.
   */
  public static void computeFitSystemWindows(View view, Rect inset, Rect outset) {
    if (computeFitSystemWindowsMethod != null) {
      try {
        // Every exception is swallowed, including those thrown inside the view's own method.
        computeFitSystemWindowsMethod.invoke(view, inset, outset);
      } catch (Exception e) {
      }
    }
  }

  /**
   * Calls {@code makeOptionalFitsSystemWindows} on the view through reflection,
   * ignoring any failure.
   */
    public static void callMakeOptionalFitsSystemWindows(View view) {
    try {
      // getMethod finds public methods only, inherited ones included. A non-public one throws
      // NoSuchMethodException, which is ignored.
      Method method = view.getClass().getMethod("makeOptionalFitsSystemWindows");
      if (!method.isAccessible()) {
        method.setAccessible(true);
      }
      method.invoke(view);
    } catch (NoSuchMethodException
        | InvocationTargetException
        | IllegalAccessException ignore) {
    }
  }

  public static boolean isAttachedCheck(View view){
      // Only state 1 counts as attached.
      return ViewCompat.getState(view)==1;
  }
}
