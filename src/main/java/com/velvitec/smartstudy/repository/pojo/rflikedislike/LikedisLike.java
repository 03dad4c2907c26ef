package com.velvitec.smartstudy.repository.pojo.rflikedislike;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of POST api/video/addlikedislike and api/feed/addlikedislike. message is one of "Liked
 * Successfully.", "Already Liked.", "Unliked Successfully.", "Already Unliked.".
 */
public class LikedisLike {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("LstVideoLikeDisLikeCout")
    @Expose
    private List<Object> lstVideoLikeDisLikeCout;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Object> getLstVideoLikeDisLikeCout() {
        return lstVideoLikeDisLikeCout;
    }
}
