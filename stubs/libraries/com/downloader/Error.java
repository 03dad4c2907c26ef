package com.downloader;

/** Stand-in for PRDownloader's {@code Error}: handed to onError when a download fails (the app reads none of its members). */
public class Error {
}
