package com.velvitec.smartstudy.presentation.player;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;

import com.velvitec.smartstudy.repository.server.ServerRepository;

/**
 * Video helpers: the video id and thumbnail URL taken from a video URL, and the view-count calls
 * to the app's server.
 */
public class YubtubeHelper {
    public Activity activity;

    public YubtubeHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * The video id of a URL such as "https://www.youtube.com/watch?v=ID", "https://youtu.be/ID" or
     * ".../embed/ID"; the URL itself when it names none, and "" for null.
     */
    public String extractVideoIdFromUrl(String url) {
        return videoId(url);
    }

    private static String videoId(String url) {
        if (url == null) {
            return "";
        }
        Uri uri = Uri.parse(url);
        String id = uri.isHierarchical() ? uri.getQueryParameter("v") : null;
        if (id == null && uri.getLastPathSegment() != null) {
            id = uri.getLastPathSegment();
        }
        return id == null ? url : id;
    }

    /**
     * The thumbnail URL of the video the URL names, e.g. "https://img.youtube.com/vi/ID/0.jpg".
     */
    public static String getYoutubeThumbnailUrlFromVideoUrl(String url) {
        return "https://img.youtube.com/vi/" + videoId(url) + "/0.jpg";
    }

    /**
     * Counts one view of a feed post (POST api/feed/viewcounts) off the main thread.
     */
    public static class ViewCount extends AsyncTask<Void, Void, Void> {
        private String header, feedId;

        public ViewCount(String header, String feedId) {
            this.header = header;
            this.feedId = feedId;
        }

        @Override
        public Void doInBackground(Void... voids) {
            new ServerRepository(null).rfViewCount(header, feedId);
            return null;
        }
    }

    /**
     * Counts one view of a subject video (POST api/video/viewcount) off the main thread. viewCount
     * is the count the caller showed before this view.
     */
    public static class SubjectVideoViewCount extends AsyncTask<Void, Void, Void> {
        private String header, videoId;
        private int viewCount;

        public SubjectVideoViewCount(String header, String videoId, int viewCount) {
            this.header = header;
            this.videoId = videoId;
            this.viewCount = viewCount;
        }

        @Override
        public Void doInBackground(Void... voids) {
            new ServerRepository(null).rfVideoViewCount(header, videoId);
            return null;
        }
    }
}
