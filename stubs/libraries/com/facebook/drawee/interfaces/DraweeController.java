package com.facebook.drawee.interfaces;

import android.widget.ImageView;

/** Stand-in for Fresco's {@code DraweeController} (Fresco 2.6.0 is served as AARs, but its image pipeline loads native code through SoLoader, which has no libraries for the JVM that Robolectric runs on; see README, "Stand-ins"). */
public interface DraweeController {

    /** The stand-in's one step: load the image into view (SimpleDraweeView calls it when the controller is set). */
    void load(ImageView view);
}
