package com.downloader;

/** Stand-in for PRDownloader's {@code OnProgressListener} (the library is not served here). */
public interface OnProgressListener {

    /** Called on the main thread as bytes arrive. */
    void onProgress(Progress progress);
}
