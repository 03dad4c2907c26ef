// PLACEHOLDER: owned by video
package com.velvitec.smartstudy.presentation.player;

import io.reactivex.Single;

/** Placeholder until the video owner's endpoint is merged. */
public class YouTubeDataEndpoint {

    public static Single<String> getVideoTitleFromYouTubeDataAPIs(String videoId) {
        return Single.just("");
    }
}
