package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for Android-Image-Cropper's {@code CropImageView} (com.theartofdev.edmodo:android-image-cropper
 * is not served here; see README, "Stand-ins"): a view that shows and holds the image set on it and
 * returns it whole as the crop (the app sets no crop rectangle). There is no crop overlay to drag.
 */
public class CropImageView extends ImageView {

    private final Handler main = new Handler(Looper.getMainLooper());
    private Bitmap bitmap;
    private OnCropImageCompleteListener onCropImageCompleteListener;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        this.bitmap = bitmap;
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        bitmap = BitmapFactory.decodeResource(getResources(), resId);
    }

    /** Loads the image at uri after the calls of the current main-thread task, as the library loads it in the background. */
    public void setImageUriAsync(final Uri uri) {
        main.post(() -> {
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                Bitmap loaded = BitmapFactory.decodeStream(in);
                if (loaded != null) setImageBitmap(loaded);
            } catch (IOException | RuntimeException e) {
                // the library reports a failed load to a listener the app does not set
            }
        });
    }

    /** The image as cropped: the whole image, or null without one. */
    private Bitmap getCroppedImage() {
        return bitmap == null ? null : Bitmap.createBitmap(bitmap);
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        onCropImageCompleteListener = listener;
    }

    /** Crops and hands the result to the OnCropImageCompleteListener on the main thread. */
    public void getCroppedImageAsync() {
        main.post(() -> {
            if (onCropImageCompleteListener != null)
                onCropImageCompleteListener.onCropImageComplete(this, new CropResult(getCroppedImage()));
        });
    }

    /** Told when getCroppedImageAsync has its result. */
    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** The result of a crop. */
    public static class CropResult {

        private final Bitmap bitmap;

        CropResult(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }
}
