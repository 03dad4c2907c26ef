/*
 * Holds a parsed payment-status reply: a status string, a success flag and a message, each bound
 * to its JSON key by @SerializedName.
 */
package com.velvitec.smartstudy.presentation.subscription.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentStatusResponse {

    @SerializedName("PaymentStatus")
    @Expose
    public String PaymentStatus = null;
    @SerializedName("success")
    @Expose
    public boolean success;
    @SerializedName("message")
    @Expose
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
