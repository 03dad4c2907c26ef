package com.google.android.gms.vision;

import android.graphics.Bitmap;

/**
 * Stand-in for Google Mobile Vision's {@code Frame} (play-services-vision is not served here; see
 * README, "Stand-ins"): the image handed to a detector.
 */
public class Frame {

    private Bitmap bitmap;

    private Frame() {
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Builds a frame from a bitmap. */
    public static class Builder {

        private final Frame frame = new Frame();

        public Builder setBitmap(Bitmap bitmap) {
            frame.bitmap = bitmap;
            return this;
        }

        public Frame build() {
            return frame;
        }
    }
}
