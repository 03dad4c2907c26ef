package com.velvitec.smartstudy.presentation.subscription.model;

import exam.support.Exposed;
import exam.support.JsonName;

/**
 * getResponse and setResponse map to orderId, not dbId. dbId has no accessor and is read through
 * its public field.
 */
public class SubscriptionPaymentResponse {

    @JsonName("orderId")
    @Exposed
    public String orderId = null;

    @JsonName("dbId")
    @Exposed
    public String dbId = null;

    @JsonName("success")
    @Exposed
    public boolean success;

    public String getResponse() {
        return orderId;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setResponse(String response) {
        this.orderId = response;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
