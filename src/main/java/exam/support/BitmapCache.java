package exam.support;

import android.graphics.Bitmap;

/**
 * 图片缓存
 */
public interface BitmapCache {

    /**
     * 获取缓存图片
     */
    Bitmap getBitmap(int resId);

    /**
     * 清除所有缓存
     */
    void clear();
}
