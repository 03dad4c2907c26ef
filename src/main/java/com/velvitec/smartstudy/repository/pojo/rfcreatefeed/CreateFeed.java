/*
 * Holds only the success flag of the add-post reply.
 */
package com.velvitec.smartstudy.repository.pojo.rfcreatefeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of POST api/feed/add.
 */
public class CreateFeed {

    /**
     * A boxed Boolean, so it is null when the key is missing.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;

    public Boolean getSuccess() {
        return success;
    }
}
