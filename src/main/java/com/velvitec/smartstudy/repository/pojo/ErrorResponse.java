package com.velvitec.smartstudy.repository.pojo;

import exam.support.Exposed;
import exam.support.JsonName;

/**
 * Error body. success reads as false when the key is absent.
 */
public class ErrorResponse {

    @JsonName("message")
    @Exposed
    public String message;
    @JsonName("success")
    @Exposed
    public boolean success;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
