package com.downloader;

/** Stand-in for PRDownloader's {@code OnStartOrResumeListener} (the library is not served here; see README, "Stand-ins"). */
public interface OnStartOrResumeListener {

    /** Called when the download starts or resumes. */
    void onStartOrResume();
}
