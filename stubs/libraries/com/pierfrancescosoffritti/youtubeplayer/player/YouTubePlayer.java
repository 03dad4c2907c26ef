package com.pierfrancescosoffritti.youtubeplayer.player;

/** Stand-in for the old YouTube player's {@code YouTubePlayer} (AndroidYouTubePlayer 7.x, package com.pierfrancescosoffritti.youtubeplayer, is not served here; see README, "Stand-ins"). */
public interface YouTubePlayer {

    void loadVideo(String videoId, float startSeconds);

    void cueVideo(String videoId, float startSeconds);

    void pause();

    boolean addListener(YouTubePlayerListener listener);
}
