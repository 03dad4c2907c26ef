package com.velvitec.smartstudy.presentation.subscription.model;

import exam.support.Exposed;
import exam.support.JsonName;

/**
 * Response to a payment status query. PaymentStatus and message stay null when their keys are
 * absent, and success reads as false.
 */
public class PaymentStatusResponse {

    @JsonName("PaymentStatus")
    @Exposed
    public String PaymentStatus = null;
    @JsonName("success")
    @Exposed
    public boolean success;
    @JsonName("message")
    @Exposed
    public String message = null;

    public String getPaymentStatus() {
        return PaymentStatus;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setPaymentStatus(String paymentStatus) {
        PaymentStatus = paymentStatus;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
