/*
 * Maps a success flag and a list of series, each holding its videos. Both are null when their keys
 * are absent, while an empty JSON array gives an empty list.
 */
package com.velvitec.smartstudy.repository.pojo.rfvideodetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of POST api/video/byseries: the video series of a chapter.
 */
public class RfVideoDetails {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("ListVideosListBySubject")
    @Expose
    private List<ListVideosListBySubject> listVideosListBySubject;

    public Boolean getSuccess() {
        return success;
    }

    public List<ListVideosListBySubject> getListVideosListBySubject() {
        return listVideosListBySubject;
    }
}
