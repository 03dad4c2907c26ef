package com.velvitec.smartstudy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body of POST api/Account/SignOut: the user and the device to sign out.
 */
public class LogOutModel {

    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("DeviceId")
    @Expose
    private String deviceId;

    public LogOutModel(String userId, String deviceId) {
        this.userId = userId;
        this.deviceId = deviceId;
    }
}
