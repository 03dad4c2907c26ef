/*
 * Pairs one series name with its list of videos; RfVideoDetails lists these pairs. The list is
 * null, not empty, when VideoSeriesModels is missing.
 */
package com.velvitec.smartstudy.repository.pojo.rfvideodetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One video series with its videos.
 */
public class ListVideosListBySubject {

    @SerializedName("VideoSeriesName")
    @Expose
    private String videoSeriesName;
    @SerializedName("VideoSeriesModels")
    @Expose
    private List<ListVideoURLInfomember> videoSeriesModels;

    public String getVideoSeriesName() {
        return videoSeriesName;
    }

    public List<ListVideoURLInfomember> getVideoSeriesModels() {
        return videoSeriesModels;
    }
}
