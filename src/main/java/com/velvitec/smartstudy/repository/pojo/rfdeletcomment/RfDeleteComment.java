/*
 * One shape serves three delete replies: Gson reads the success flag and the server's message.
 */
package com.velvitec.smartstudy.repository.pojo.rfdeletcomment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of POST api/feed/deletecomment, api/Feed/deletefeedimage and
 * API/Feed/deletefeedcommentimage.
 */
public class RfDeleteComment {

    /**
     * Null when the key is absent; unboxing it directly would then throw a NullPointerException.
     */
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
