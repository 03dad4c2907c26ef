/*
 * Holds one context and two image sources and passes them, with each requested path, to
 * ImageLoader2.create, so every loader made here shares that context and those sources.
 */
package exam.support;

import android.content.Context;

public class ImageLoaderFactory {

	public final ImageSource primarySource, secondarySource;
	public final Context context;

	public ImageLoaderFactory(Context context, ImageSource primarySource,
							  ImageSource secondarySource) {
		this.context = context;
		this.primarySource = primarySource;
		this.secondarySource = secondarySource;
	}

	public ImageLoader2 create(String path) {
		return ImageLoader2.create(context, primarySource, secondarySource, path);

	}
}
