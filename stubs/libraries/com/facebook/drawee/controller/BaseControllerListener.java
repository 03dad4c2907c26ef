package com.facebook.drawee.controller;

import android.graphics.drawable.Animatable;

/** Stand-in for Fresco's {@code BaseControllerListener} (Fresco 2.6.0 is served as AARs, but its image pipeline loads native code through SoLoader, which has no libraries for the JVM that Robolectric runs on; see README, "Stand-ins"): every callback does nothing. */
public class BaseControllerListener<INFO> {

    /** The final image is shown. */
    public void onFinalImageSet(String id, INFO imageInfo, Animatable animatable) {
    }

    /** Loading failed. */
    public void onFailure(String id, Throwable throwable) {
    }
}
