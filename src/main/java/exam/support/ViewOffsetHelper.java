package exam.support;

import androidx.core.view.ViewCompat;
import android.view.View;

/**
 * Helper for moving a {@link View} to target offsets relative to its captured
 * layout position.
 */
public class ViewOffsetHelper {

  public final View view;

  public int layoutTop;
  public int layoutLeft;
  public int targetTop;
  public int targetLeft;

  public boolean verticalOffsetEnabled = true;
  public boolean horizontalOffsetEnabled = true;

  public ViewOffsetHelper(View view) {
    this.view = view;
  }

  /**
   * For example, layoutTop 100, a current top of 110 and targetTop 30 pass 20 for the vertical
   * step.
   */
  public void applyOffsets() {
    // Offset the view so it sits at the target offsets from its layout position
    ViewCompat.offsetTopAndBottom(view,targetTop - (view.getTop() - layoutTop));
    ViewCompat.offsetLeftAndRight(view, targetLeft - (view.getLeft() - layoutLeft));
  }

  /**
   * Call this after layout and before applying offsets, since the layout fields start at 0.
   */
  public void captureLayoutOffsets() {
    layoutTop = view.getTop();
    layoutLeft = view.getLeft();
  }

  public boolean setLeftAndRightOffset(int offset) {
    if (horizontalOffsetEnabled && targetLeft != offset) {
      targetLeft = offset;
      applyOffsets();
      return true;
    }
    return false;
  }

  public int getTopAndBottomOffset() {
    return targetTop;
  }

  /**
   * This returns true only when vertical offsets are enabled and the value actually changed.
   */
  public boolean setTopAndBottomOffset(int offset) {
    if (verticalOffsetEnabled && targetTop != offset) {
      targetTop = offset;
      applyOffsets();
      return true;
    }
    return false;
  }
}
