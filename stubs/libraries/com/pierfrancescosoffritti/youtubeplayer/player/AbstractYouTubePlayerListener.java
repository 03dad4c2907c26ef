package com.pierfrancescosoffritti.youtubeplayer.player;

/** Stand-in for the old YouTube player's {@code AbstractYouTubePlayerListener} (AndroidYouTubePlayer 7.x, package com.pierfrancescosoffritti.youtubeplayer, is not served here; see README, "Stand-ins"): every callback does nothing. */
public abstract class AbstractYouTubePlayerListener implements YouTubePlayerListener {

    @Override
    public void onReady() {
    }
}
