// PLACEHOLDER: owned by video
package com.velvitec.smartstudy.presentation.player;

import android.app.Activity;
import android.os.AsyncTask;

/** Placeholder until the video owner's helper is merged: only the members the feed calls. */
public class YubtubeHelper {

    public YubtubeHelper(Activity activity) {
    }

    public static String getYoutubeThumbnailUrlFromVideoUrl(String url) {
        return "";
    }

    public static class ViewCount extends AsyncTask<Void, Void, Void> {

        public ViewCount(String header, String feedId) {
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }
    }
}
