package com.downloader;

/** Stand-in for PRDownloader's {@code OnCancelListener} (the library is not served here; see README, "Stand-ins"). */
public interface OnCancelListener {

    /** Called when the download is cancelled. */
    void onCancel();
}
