/*
 * Uses a linear smooth scroller for smoothScrollToPosition whose per-pixel time depends only on
 * screen density, and leaves the rest to LinearLayoutManager.
 */
package exam.support;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothLinearLayoutManager extends LinearLayoutManager {
	@Override
	public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
			int position) {

		//just override the smoothScrollTo method
		RecyclerView.SmoothScroller smoothScroller = new
				LinearSmoothScroller(recyclerView.getContext()) {

					//override this method to provide the milliSeconds for 1 pixel
					@Override
					public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
						// Milliseconds per pixel. At densityDpi 160 this gives 0.625 ms, so a 1000
						// px scroll takes about 625 ms; a larger numerator slows it down.
						return 100F/displayMetrics.densityDpi; //change speed here
					}
				};

		smoothScroller.setTargetPosition(position);
		startSmoothScroll(smoothScroller);
	}


	public SmoothLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}

}
