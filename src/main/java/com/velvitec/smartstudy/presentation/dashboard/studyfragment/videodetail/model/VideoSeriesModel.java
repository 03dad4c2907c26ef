/*
 * Gson fills the three fields from the JSON keys SubjectId, SubjectName and VideoCount, and the
 * getters only read them; a missing VideoCount stays 0.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A subject with the number of its videos.
 */
public class VideoSeriesModel {

    @SerializedName("SubjectId")
    @Expose
    private String subjectId;
    @SerializedName("SubjectName")
    @Expose
    private String subjectName;
    @SerializedName("VideoCount")
    @Expose
    private int videoCount;

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public int getVideoCount() {
        return videoCount;
    }
}
