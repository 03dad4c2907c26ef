// PLACEHOLDER: owned by video
package com.velvitec.smartstudy.presentation.player;

import android.content.Context;

/** Placeholder until the video owner's helper is merged. */
public class YubtubeHelper {

    public YubtubeHelper(Context context) {
    }

    public String extractVideoIdFromUrl(String url) {
        return url;
    }

    public static class SubjectVideoViewCount {

        public SubjectVideoViewCount(String header, String videoId, int viewCount) {
        }

        public void execute() {
        }
    }
}
