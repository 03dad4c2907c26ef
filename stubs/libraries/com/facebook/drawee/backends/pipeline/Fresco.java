package com.facebook.drawee.backends.pipeline;

/** Stand-in for Fresco's {@code Fresco} entry point (Fresco 2.6.0 is served as AARs, but its image pipeline loads native code through SoLoader, which has no libraries for the JVM that Robolectric runs on; see README, "Stand-ins"). */
public final class Fresco {

    private Fresco() {
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }
}
