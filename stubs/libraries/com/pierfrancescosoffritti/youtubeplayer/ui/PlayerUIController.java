package com.pierfrancescosoffritti.youtubeplayer.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Stand-in for the old YouTube player's {@code PlayerUIController} (AndroidYouTubePlayer 7.x, package com.pierfrancescosoffritti.youtubeplayer, is not served here; see README, "Stand-ins"): the player's controls. */
public interface PlayerUIController {

    void setVideoTitle(String title);

    void setCustomAction1(Drawable icon, View.OnClickListener clickListener);

    void showCustomAction1(boolean show);

    void showMenuButton(boolean show);

    void showYouTubeButton(boolean show);

    void enableLiveVideoUI(boolean enable);
}
