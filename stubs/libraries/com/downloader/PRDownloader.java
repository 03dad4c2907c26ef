package com.downloader;

import com.downloader.request.DownloadRequestBuilder;

/**
 * Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served here): the entry point.
 * Downloads for real, see {@link com.downloader.request.DownloadRequest}.
 */
public final class PRDownloader {

    private PRDownloader() {
    }

    /** Starts describing a download of url into the file fileName in the folder dirPath. */
    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
