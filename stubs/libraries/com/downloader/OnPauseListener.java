package com.downloader;

/** Stand-in for PRDownloader's {@code OnPauseListener} (the library is not served here; see README, "Stand-ins"). */
public interface OnPauseListener {

    /** Called when the download is paused. */
    void onPause();
}
