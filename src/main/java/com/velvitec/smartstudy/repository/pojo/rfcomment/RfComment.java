/*
 * Gson maps the success flag and the message of the add-comment reply.
 */
package com.velvitec.smartstudy.repository.pojo.rfcomment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of POST api/feed/addcomment.
 */
public class RfComment {

    /**
     * A boxed Boolean that is null when success is absent, so compare it with Boolean.TRUE rather
     * than unboxing it.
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
