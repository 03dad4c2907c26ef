package exam.support;

import android.content.Context;

/**
 * Loads the image at one path, from the primary source or else the secondary one.
 */
public class ImageLoader2 {
    public final Context context;
    public final ImageSource primarySource;
    public final ImageSource secondarySource;
    public final String path;

    public ImageLoader2(Context context, ImageSource primarySource, ImageSource secondarySource, String path) {
        this.context = context;
        this.primarySource = primarySource;
        this.secondarySource = secondarySource;
        this.path = path;
    }

    public static ImageLoader2 create(Context context, ImageSource primarySource, ImageSource secondarySource,
            String path) {
        return new ImageLoader2(context, primarySource, secondarySource, path);
    }
}
