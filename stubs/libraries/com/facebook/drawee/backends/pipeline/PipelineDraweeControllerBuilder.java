package com.facebook.drawee.backends.pipeline;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for Fresco's {@code PipelineDraweeControllerBuilder} (Fresco 2.6.0 is served as AARs, but its image pipeline loads native code through SoLoader, which has no libraries for the JVM that Robolectric runs on; see README, "Stand-ins"). The controller it builds reads
 * the uri (http(s) with HttpURLConnection, else through the ContentResolver) on its own thread,
 * decodes it with BitmapFactory and, on the main thread, shows it and tells the listener.
 */
public class PipelineDraweeControllerBuilder {

    private String uri;
    private BaseControllerListener<? super ImageInfo> listener;

    PipelineDraweeControllerBuilder() {
    }

    public PipelineDraweeControllerBuilder setUri(String uri) {
        this.uri = uri;
        return this;
    }

    /** Animations are not played by the stand-in. */
    public PipelineDraweeControllerBuilder setAutoPlayAnimations(boolean autoPlay) {
        return this;
    }

    public PipelineDraweeControllerBuilder setControllerListener(BaseControllerListener<? super ImageInfo> listener) {
        this.listener = listener;
        return this;
    }

    public DraweeController build() {
        final String id = String.valueOf(uri);
        final BaseControllerListener<? super ImageInfo> l = listener != null ? listener : new BaseControllerListener<>();
        return view -> new Thread(() -> {
            Handler main = new Handler(Looper.getMainLooper());
            try {
                Bitmap bitmap;
                if (uri != null && uri.startsWith("http")) {
                    HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
                    try (InputStream in = connection.getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        connection.disconnect();
                    }
                } else {
                    try (InputStream in = view.getContext().getContentResolver().openInputStream(Uri.parse(uri))) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                }
                if (bitmap == null) throw new IOException("not an image: " + uri);
                final Bitmap image = bitmap;
                main.post(() -> {
                    view.setImageBitmap(image);
                    l.onFinalImageSet(id, new ImageInfo() {
                    }, null);
                });
            } catch (IOException | RuntimeException e) {
                main.post(() -> l.onFailure(id, e));
            }
        }, "Fresco").start();
    }
}
