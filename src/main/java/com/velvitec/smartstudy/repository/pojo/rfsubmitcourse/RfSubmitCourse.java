/*
 * Maps the course-update result onto a boxed success flag and a message. Both stay null when their
 * keys are absent.
 */
package com.velvitec.smartstudy.repository.pojo.rfsubmitcourse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of POST api/Account/UpdateUserCourse.
 */
public class RfSubmitCourse {

    /**
     * Null, not false, when the key is missing.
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
