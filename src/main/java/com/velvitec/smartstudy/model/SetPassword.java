package com.velvitec.smartstudy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body of POST api/Account/SetPassword: a new password for the user the OTP was sent to.
 */
public class SetPassword {

    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("Otp")
    @Expose
    private String otp;
    @SerializedName("NewPassword")
    @Expose
    private String newPassword;
    @SerializedName("ConfirmPassword")
    @Expose
    private String confirmPassword;

    public SetPassword(String userName, String otp, String newPassword, String confirmPassword) {
        this.userName = userName;
        this.otp = otp;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }
}
