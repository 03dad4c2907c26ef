package com.facebook.imagepipeline.image;

/** Stand-in for Fresco's {@code ImageInfo} (Fresco 2.6.0 is served as AARs, but its image pipeline loads native code through SoLoader, which has no libraries for the JVM that Robolectric runs on; see README, "Stand-ins"): a loaded image, passed to the controller listener. */
public interface ImageInfo {
}
