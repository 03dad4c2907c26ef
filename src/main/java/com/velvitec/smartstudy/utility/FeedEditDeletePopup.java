package com.velvitec.smartstudy.utility;

import android.view.View;

/**
 * Buttons of the edit/delete sheet that FeedDeleteAndEditPopup shows for a feed answer.
 */
public interface FeedEditDeletePopup {

    void onClickfeedEditData(View view);

    void onClickfeedDeleteData(View view);
}
