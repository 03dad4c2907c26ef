package exam.support;

import android.view.View;

/**
 * Listener that is notified when the relevant View state is changed.
 */
public interface ViewChangeListener {

  /**
   * The state of the view has changed.
   * @param view the associated view
   * @param state the new view state
   */
  void onStateChanged(View view, int state);

  /**
   * The offset of the view has changed.
   * @param view the associated view
   * @param slideOffset the slide offset value
   */
  void onOffsetChanged(View view, float slideOffset);

}
