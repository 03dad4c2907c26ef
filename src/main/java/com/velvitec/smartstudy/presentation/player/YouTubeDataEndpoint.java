package com.velvitec.smartstudy.presentation.player;

import com.google.gson.JsonParser;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.server.rf.RfApi;

import io.reactivex.Single;

/**
 * Reads a video's details from the video data API (youtube/v3/videos on ApiClient.getClientYubtube).
 */
public class YouTubeDataEndpoint {
    /** The app's key for the video data API; the first commit holds none. */
    private static final String API_KEY = "";

    /**
     * The title of the video, read when subscribed; fails when the API names no such video.
     */
    public static Single<String> getVideoTitleFromYouTubeDataAPIs(String videoId) {
        return Single.fromCallable(() -> {
            String body = ApiClient.getClientYubtube().create(RfApi.class).getvideoStatus("snippet", videoId, API_KEY).execute().body().string();
            return JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("items").get(0)
                    .getAsJsonObject().getAsJsonObject("snippet").get("title").getAsString();
        });
    }
}
