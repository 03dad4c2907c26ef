package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.interfaces.DraweeController;

/** Stand-in for Fresco's {@code SimpleDraweeView} (Fresco 2.6.0 is served as AARs, but its image pipeline loads native code through SoLoader, which has no libraries for the JVM that Robolectric runs on; see README, "Stand-ins"): an ImageView that its controller loads. */
public class SimpleDraweeView extends ImageView {

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setController(DraweeController controller) {
        if (controller != null) controller.load(this);
    }
}
