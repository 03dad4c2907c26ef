package com.downloader;

/** Stand-in for PRDownloader's {@code Progress}: passed to the progress listener as bytes arrive. */
public class Progress {
}
