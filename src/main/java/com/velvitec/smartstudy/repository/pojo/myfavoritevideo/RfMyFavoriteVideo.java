/*
 * Gson fills this from the favourite-list reply: a success flag and the "data" array of videos.
 */
package com.velvitec.smartstudy.repository.pojo.myfavoritevideo;

import com.google.gson.annotations.SerializedName;
import com.velvitec.smartstudy.repository.pojo.rfvideodetails.ListVideoURLInfomember;

import java.util.List;

/**
 * Response of POST api/video/favouritelist: the user's favourite videos.
 */
public class RfMyFavoriteVideo {

    @SerializedName("success")
    private Boolean success;
    /**
     * The JSON key "data" is read into videos. Either field is null when its key is missing.
     */
    @SerializedName("data")
    private List<ListVideoURLInfomember> videos;

    public Boolean getSuccess() {
        return success;
    }

    public List<ListVideoURLInfomember> getVideos() {
        return videos;
    }
}
