package com.velvitec.smartstudy.presentation.subscription.model;

import exam.support.Exposed;
import exam.support.JsonName;

import java.util.List;

/**
 * Subscription package list. getResponse and setResponse read and write the "data" field, which
 * stays null when the key is absent, and success reads as false.
 */
public class SubscriptionListResponse {

    @JsonName("data")
    @Exposed
    public List<Package> data = null;
    @JsonName("success")
    @Exposed
    public boolean success;

    public List<Package> getResponse() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setResponse(List<Package> response) {
        this.data = response;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }


    /**
     * Non-static inner class, so it can only be created with an enclosing
     * SubscriptionListResponse. Price and Validity arrive as strings, and Status is a boxed
     * Boolean that may be null.
     */
    public class Package {

        @JsonName("ClassName")
        @Exposed
        public String ClassName;

        @JsonName("PackageCode")
        @Exposed
        public String PackageCode;

        @JsonName("PackageId")
        @Exposed
        public String PackageId;

        @JsonName("PackageName")
        @Exposed
        public String PackageName;

        @JsonName("Price")
        @Exposed
        public String Price;

        @JsonName("Status")
        @Exposed
        public Boolean Status;

        @JsonName("Validity")
        @Exposed
        public String Validity;

        public void setValidity(String validity) {
            Validity = validity;
        }

        /**
         * This overload stores into Status, and the String overload stores into Validity. The
         * compiler picks one by the argument's static type, so a bare null literal is ambiguous
         * and will not compile.
         */
        public void setValidity(Boolean status) {
            Status = status;
        }

        public String getClassName() {
            return ClassName;
        }

        public String getPackageCode() {
            return PackageCode;
        }

        public String getPackageId() {
            return PackageId;
        }

        public String getPackageName() {
            return PackageName;
        }

        public String getPrice() {
            return Price;
        }

        public Boolean getStatus() {
            return Status;
        }

        public String getValidity() {
            return Validity;
        }

        public void setClassName(String className) {
            ClassName = className;
        }

        public void setPackageCode(String packageCode) {
            PackageCode = packageCode;
        }

        public void setPackageId(String packageId) {
            PackageId = packageId;
        }

        public void setPackageName(String packageName) {
            PackageName = packageName;
        }

        public void setPrice(String price) {
            Price = price;
        }
    }

}
