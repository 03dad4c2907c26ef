/*
 * Maps a package-list reply: a success flag plus a "data" array whose entries become Package
 * objects with code, id, name, class, price, status and validity. The list accessors are named
 * getResponse and setResponse but read and write the data field. All package values except Status
 * arrive as strings, so numeric use of Price or Validity needs parsing by the caller.
 */
package com.velvitec.smartstudy.presentation.subscription.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscriptionListResponse {

    @SerializedName("data")
    @Expose
    public List<Package> data = null;
    @SerializedName("success")
    @Expose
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
     * Within this file the name Package refers to this nested class, shadowing java.lang.Package;
     * it is a non-static inner class.
     */
    public class Package {

        @SerializedName("ClassName")
        @Expose
        public String ClassName;

        @SerializedName("PackageCode")
        @Expose
        public String PackageCode;

        @SerializedName("PackageId")
        @Expose
        public String PackageId;

        @SerializedName("PackageName")
        @Expose
        public String PackageName;

        @SerializedName("Price")
        @Expose
        public String Price;

        /**
         * Boxed, so it is null when the key is absent rather than false.
         */
        @SerializedName("Status")
        @Expose
        public Boolean Status;

        @SerializedName("Validity")
        @Expose
        public String Validity;

        public void setValidity(String validity) {
            Validity = validity;
        }

        /**
         * This overload stores into Status, not Validity; Java picks it over the String overload
         * by the argument's static type, so a Boolean argument lands here.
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
