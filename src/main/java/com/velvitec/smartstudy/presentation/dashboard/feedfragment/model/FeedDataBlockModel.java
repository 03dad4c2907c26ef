/*
 * Gson-filled blog card holding the title that FeedBlockSliderAdapter binds and a primary image
 * value; a field stays null when its JSON key is absent.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One blog card of a feed block carousel.
 */
public class FeedDataBlockModel {

    @SerializedName("BlockTitle")
    @Expose
    private String blockTitle;
    @SerializedName("PrimaryImage")
    @Expose
    private String primaryImage;

    public String getBlockTitle() {
        return blockTitle;
    }

    public String getPrimaryImage() {
        return primaryImage;
    }
}
