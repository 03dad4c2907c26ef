// PLACEHOLDER: owned by video
package com.velvitec.smartstudy.presentation.player;

import android.app.Activity;

/** Placeholder until the video owner's manager is merged. */
public class FullScreenManager {

    public FullScreenManager(Activity activity) {
    }

    public void enterFullScreen() {
    }

    public void exitFullScreen() {
    }
}
