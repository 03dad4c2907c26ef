package exam.support;

import android.graphics.Color;

/**
 * Names of the image loader that other classes use.
 */
public final class ImageLoader {
    /**
     * Where a loaded image came from; the colour marks it in debug drawing.
     */
    public enum LoadedFrom {
        MEMORY(Color.GREEN),
        DISK(Color.BLUE),
        NETWORK(Color.RED);

        public final int debugColor;

        LoadedFrom(int debugColor) {
            this.debugColor = debugColor;
        }
    }
}
