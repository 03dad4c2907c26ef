/*
 * Gson reads the success flag and the message of the delete-post reply, the same two fields as
 * RfDeleteComment.
 */
package com.velvitec.smartstudy.repository.pojo.rfdeletefeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of POST api/feed/delete.
 */
public class RfDeleteFeed {

    /**
     * A boxed Boolean, so a reply without success gives null rather than false.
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
