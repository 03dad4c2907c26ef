/*
 * Gson model that keeps only the update's success flag; Gson skips any other keys in the reply.
 */
package com.velvitec.smartstudy.repository.pojo.rfupdateprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of POST api/Account/UpdateUserProfile.
 */
public class RfUpdateProfile {

    @SerializedName("success")
    @Expose
    private Boolean success;

    /**
     * Returns null when the reply lacks the success key.
     */
    public Boolean getSuccess() {
        return success;
    }
}
