package com.pierfrancescosoffritti.youtubeplayer.player;

/** Stand-in for the old YouTube player's {@code PlayerConstants} (AndroidYouTubePlayer 7.x, package com.pierfrancescosoffritti.youtubeplayer, is not served here; see README, "Stand-ins"). */
public final class PlayerConstants {

    private PlayerConstants() {
    }

    /** Player states passed to YouTubePlayerListener.onStateChange. */
    public static final class PlayerState {
        public static final int PLAYING = 1;
        public static final int PAUSED = 2;

        private PlayerState() {
        }
    }
}
