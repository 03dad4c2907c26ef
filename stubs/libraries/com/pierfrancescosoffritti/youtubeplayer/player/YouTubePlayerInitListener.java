package com.pierfrancescosoffritti.youtubeplayer.player;

/** Stand-in for the old YouTube player's {@code YouTubePlayerInitListener} (AndroidYouTubePlayer 7.x, package com.pierfrancescosoffritti.youtubeplayer, is not served here; see README, "Stand-ins"). */
public interface YouTubePlayerInitListener {

    void onInitSuccess(YouTubePlayer youTubePlayer);
}
