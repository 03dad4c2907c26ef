package com.velvitec.smartstudy.utility;

import android.app.Activity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velvitec.smartstudy.R;

/**
 * Bottom sheet with an edit and a delete button for a feed answer. Each button closes the sheet
 * and calls the matching FeedEditDeletePopup method with the button's view.
 */
public class FeedDeleteAndEditPopup {

    private final Activity activity;
    private FeedEditDeletePopup feedEditDeletePopup;

    public FeedDeleteAndEditPopup(Activity activity, FeedEditDeletePopup feedEditDeletePopup) {
        this.activity = activity;
        this.feedEditDeletePopup = feedEditDeletePopup;
    }

    public void setFeedEditDeletePopupInterFace(FeedEditDeletePopup feedEditDeletePopup) {
        this.feedEditDeletePopup = feedEditDeletePopup;
    }

    public void dailogEditDeleteFeed() {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(R.layout.dialog_feed_edit_delete);
        dialog.findViewById(R.id.tvFeedEdit).setOnClickListener(v -> {
            dialog.dismiss();
            feedEditDeletePopup.onClickfeedEditData(v);
        });
        dialog.findViewById(R.id.tvFeedDelete).setOnClickListener(v -> {
            dialog.dismiss();
            feedEditDeletePopup.onClickfeedDeleteData(v);
        });
        dialog.show();
    }
}
