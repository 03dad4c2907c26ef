/*
 * Maps a login failure reply: an error code, a description and two flags about other devices, the
 * description coming from the snake_case key error_description.
 */
package com.velvitec.smartstudy.repository.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RfLoginError {

    @SerializedName("error")
    @Expose
    public String error;
    @SerializedName("error_description")
    @Expose
    public String errorDescription;
    @SerializedName("isLoggedinFromOtherDevice")
    @Expose
    public boolean isLoggedinFromOtherDevice;
    @SerializedName("isUserActiveOnOtherDevice")
    @Expose
    public boolean isUserActiveOnOtherDevice;

    public String getError() {
        return error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public boolean isLoggedinFromOtherDevice() {
        return isLoggedinFromOtherDevice;
    }

    public boolean isUserActiveOnOtherDevice() {
        return isUserActiveOnOtherDevice;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    /**
     * The field keeps the is prefix while the setter drops it, following the JavaBean boolean
     * naming pattern.
     */
    public void setLoggedinFromOtherDevice(boolean loggedinFromOtherDevice) {
        isLoggedinFromOtherDevice = loggedinFromOtherDevice;
    }

    public void setUserActiveOnOtherDevice(boolean userActiveOnOtherDevice) {
        isUserActiveOnOtherDevice = userActiveOnOtherDevice;
    }
}
