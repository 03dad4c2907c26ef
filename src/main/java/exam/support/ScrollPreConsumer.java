/*
 * Nested-scroll callback that receives the incoming and consumed scroll deltas, the scroll type
 * and a consumed array.
 */
package exam.support;

import android.view.View;

public interface ScrollPreConsumer extends NestedScrollCallback {
   void consumeScroll(View target, int dxIn, int dyIn,
                      int dxConsumed, int dyConsumed, int type, int[] consumed);
}
