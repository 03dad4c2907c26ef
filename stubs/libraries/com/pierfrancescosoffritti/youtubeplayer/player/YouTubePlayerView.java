package com.pierfrancescosoffritti.youtubeplayer.player;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.pierfrancescosoffritti.youtubeplayer.ui.PlayerUIController;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the old YouTube player's {@code YouTubePlayerView} (AndroidYouTubePlayer 7.x, package
 * com.pierfrancescosoffritti.youtubeplayer, is not served here; see README, "Stand-ins"). A plain
 * view with no web player: it shows the video title, takes the player and control calls, and calls
 * its listeners' ready callback on the main thread.
 */
public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<YouTubePlayerListener> listeners = new ArrayList<>();
    private final List<YouTubePlayerFullScreenListener> fullScreenListeners = new ArrayList<>();
    private final TextView title;

    private final YouTubePlayer player = new YouTubePlayer() {
        @Override
        public void loadVideo(String id, float startSeconds) {
        }

        @Override
        public void cueVideo(String id, float startSeconds) {
        }

        @Override
        public void pause() {
        }

        @Override
        public boolean addListener(YouTubePlayerListener listener) {
            return !listeners.contains(listener) && listeners.add(listener);
        }
    };

    private final PlayerUIController controller = new PlayerUIController() {
        @Override
        public void setVideoTitle(String text) {
            title.setText(text);
        }

        @Override
        public void setCustomAction1(Drawable icon, OnClickListener clickListener) {
        }

        @Override
        public void showCustomAction1(boolean show) {
        }

        @Override
        public void showMenuButton(boolean show) {
        }

        @Override
        public void showYouTubeButton(boolean show) {
        }

        @Override
        public void enableLiveVideoUI(boolean enable) {
        }
    };

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        addView(title);
    }

    /** Hands the player to initListener, then tells the player's listeners that it is ready. */
    public void initialize(final YouTubePlayerInitListener initListener, boolean handleNetworkEvents) {
        main.post(() -> {
            initListener.onInitSuccess(player);
            main.post(() -> {
                for (YouTubePlayerListener l : new ArrayList<>(listeners)) l.onReady();
            });
        });
    }

    public PlayerUIController getPlayerUIController() {
        return controller;
    }

    public boolean addFullScreenListener(YouTubePlayerFullScreenListener listener) {
        return fullScreenListeners.add(listener);
    }

    /** Ends the player with its lifecycle owner. */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release() {
        listeners.clear();
        main.removeCallbacksAndMessages(null);
    }
}
