/*
 * Gson reads the success flag and a list of FeedData cards. FeedData is the feed screen's own
 * model, so no mapping step sits between parsing and display.
 */
package com.velvitec.smartstudy.repository.pojo.rffeedlistdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.model.FeedData;

import java.util.List;

/**
 * Response of POST api/feed/list: one page of feed cards.
 */
public class RfFeedListData {

    @SerializedName("success")
    @Expose
    private Boolean success;
    /**
     * Null when data is absent; an empty list means the page held no cards.
     */
    @SerializedName("data")
    @Expose
    private List<FeedData> data;

    public Boolean getSuccess() {
        return success;
    }

    public List<FeedData> getData() {
        return data;
    }
}
