/*
 * Maps a payment-creation reply carrying an order id, a database id and a success flag.
 */
package com.velvitec.smartstudy.presentation.subscription.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionPaymentResponse {

    @SerializedName("orderId")
    @Expose
    public String orderId = null;

    @SerializedName("dbId")
    @Expose
    public String dbId = null;

    @SerializedName("success")
    @Expose
    public boolean success;

    /**
     * Returns orderId; setResponse writes the same field, while dbId has no accessor and is read
     * directly.
     */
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
