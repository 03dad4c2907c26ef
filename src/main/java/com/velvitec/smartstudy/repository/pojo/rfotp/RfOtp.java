/*
 * Two Gson-mapped fields with no setters. Neither is primitive, so each stays null when its key is
 * absent.
 */
package com.velvitec.smartstudy.repository.pojo.rfotp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of POST api/Account/otp_send and api/Account/SetPassword.
 */
public class RfOtp {

    /**
     * Unboxing a missing flag throws NullPointerException.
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
