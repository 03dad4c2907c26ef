/*
 * Builds the outgoing payment request body: the caller fills contact details, user id, package id
 * and a numeric payment status through the setters, and Gson writes each field under its
 * capitalised JSON key.
 */
package com.velvitec.smartstudy.presentation.subscription.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubscriptionPaymentRequest implements Serializable {

    @SerializedName("EmailId")
    @Expose
    public String EmailId;

    @SerializedName("MobileNumber")
    @Expose
    public String MobileNumber;

    @SerializedName("Name")
    @Expose
    public String Name;

    @SerializedName("PackageId")
    @Expose
    public String PackageId;

    @SerializedName("PaymentStatus")
    @Expose
    public Integer PaymentStatus;

    @SerializedName("UserId")
    @Expose
    public String UserId;

    public void setEmailId(String emailId) {
        EmailId = emailId;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPackageId(String packageId) {
        PackageId = packageId;
    }

    public void setPaymentStatus(Integer paymentStatus) {
        PaymentStatus = paymentStatus;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
