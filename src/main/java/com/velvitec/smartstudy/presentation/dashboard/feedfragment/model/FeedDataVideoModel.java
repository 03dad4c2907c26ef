package com.velvitec.smartstudy.presentation.dashboard.feedfragment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One video card of a feed video carousel.
 */
public class FeedDataVideoModel {

    @SerializedName("VideoTitle")
    @Expose
    private String videoTitle;

    public String getVideoTitle() {
        return videoTitle;
    }
}
