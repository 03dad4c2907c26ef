package com.pierfrancescosoffritti.youtubeplayer.player;

/** Stand-in for the old YouTube player's {@code YouTubePlayerListener} (AndroidYouTubePlayer 7.x, package com.pierfrancescosoffritti.youtubeplayer, is not served here; see README, "Stand-ins"). */
public interface YouTubePlayerListener {

    /** The player can take videos now. */
    void onReady();
}
