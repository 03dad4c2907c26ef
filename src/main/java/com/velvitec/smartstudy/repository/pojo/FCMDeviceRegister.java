package com.velvitec.smartstudy.repository.pojo;

import exam.support.Exposed;
import exam.support.JsonName;

/**
 * getResponse and setResponse map to the "Message" key.
 */
public class FCMDeviceRegister {

    @JsonName("Message")
    @Exposed
    public String message;

    public String getResponse() {
        return message;
    }

    public void setResponse(String response) {
        this.message = response;
    }


}
