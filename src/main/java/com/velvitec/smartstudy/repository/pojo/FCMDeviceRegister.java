/*
 * Maps a device-registration reply whose only field, bound to the "Message" key, is read and
 * written through getResponse and setResponse.
 */
package com.velvitec.smartstudy.repository.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FCMDeviceRegister {

    @SerializedName("Message")
    @Expose
    public String message;

    public String getResponse() {
        return message;
    }

    public void setResponse(String response) {
        this.message = response;
    }


}
