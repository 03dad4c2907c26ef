package com.downloader;

/** Stand-in for PRDownloader's {@code OnDownloadListener} (the library is not served here). */
public interface OnDownloadListener {

    /** Called on the main thread once the file is complete in its folder. */
    void onDownloadComplete();

    /** Called on the main thread when the download failed. */
    void onError(Error error);
}
