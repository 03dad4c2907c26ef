package com.velvitec.smartstudy.repository.pojo.rffavorite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of POST api/video/addfavourite, a toggle. message is "Favourite Add Successfully." or
 * "Favourite Remove Successfully.".
 */
public class RfFavoriteVideo {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
