package com.velvitec.smartstudy.presentation.subscription.model;

import exam.support.Exposed;
import exam.support.JsonName;

import java.io.Serializable;

/**
 * Body sent to start a subscription payment. PaymentStatus is a boxed Integer and may stay null,
 * while every other field, MobileNumber included, is a string.
 */
public class SubscriptionPaymentRequest implements Serializable {

    @JsonName("EmailId")
    @Exposed
    public String EmailId;

    @JsonName("MobileNumber")
    @Exposed
    public String MobileNumber;

    @JsonName("Name")
    @Exposed
    public String Name;

    @JsonName("PackageId")
    @Exposed
    public String PackageId;

    @JsonName("PaymentStatus")
    @Exposed
    public Integer PaymentStatus;

    @JsonName("UserId")
    @Exposed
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
