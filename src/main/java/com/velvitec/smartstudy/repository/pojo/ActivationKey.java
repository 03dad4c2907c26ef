/*
 * Maps the activation-key reply: an outer success flag and message wrap a Data object holding
 * branding image paths, app name and version, client type, trial and expiry details and the
 * institute's contact and identity fields. Data has getters and no setters, and all its fields
 * except InstituteID are public. Data carries its own Message and IsSuccess values, separate from
 * the outer message and success, so callers choose which level they read.
 */
package com.velvitec.smartstudy.repository.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivationKey {

    @SerializedName("data")
    @Expose
    public Data data;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("success")
    @Expose
    public boolean success;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
    /**
     * Its primitive int and boolean fields read as 0 or false when a key is missing, while String
     * fields stay null.
     */
    public class Data {

        @SerializedName("ActivationDate")
        @Expose
        public String activationDate;
        @SerializedName("AppBrandingImagePath")
        @Expose
        public String appBrandingImagePath;
        @SerializedName("AppIconImagePath")
        @Expose
        public String appIconImagePath;
        @SerializedName("AppName")
        @Expose
        public String appName;
        @SerializedName("AppSreachIconImagePath")
        @Expose
        public String appSreachIconImagePath;
        /**
         * Plain int, so a missing AppVersion reads as 0, which a caller cannot tell apart from a
         * real version 0.
         */
        @SerializedName("AppVersion")
        @Expose
        public int appVersion;
        @SerializedName("ClientTypeID")
        @Expose
        public int clientTypeID;
        @SerializedName("ExpieryDate")
        @Expose
        public String expieryDate;
        @SerializedName("FreeTrialDays")
        @Expose
        public int freeTrialDays;
        @SerializedName("InstituteCode")
        @Expose
        public String instituteCode;
        @SerializedName("InstituteEmailID")
        @Expose
        public String instituteEmailID;
        /**
         * Gson matches keys case-sensitively, so InstituteEmailID and InstituteEmailId are two
         * separate keys; each field fills only when its exact spelling appears.
         */
        @SerializedName("InstituteEmailId")
        @Expose
        public String instituteEmailId;
        /**
         * Private unlike its neighbours, so it is reachable only through getInstituteID().
         */
        @SerializedName("InstituteID")
        @Expose
        private String InstituteID;
        @SerializedName("InstituteMobileNo")
        @Expose
        public String instituteMobileNo;
        @SerializedName("InstituteName")
        @Expose
        public String instituteName;
        @SerializedName("InstituteUserID")
        @Expose
        public String instituteUserID;
        /**
         * Distinct from the outer success flag; isSuccess() on Data returns this one.
         */
        @SerializedName("IsSuccess")
        @Expose
        public boolean isSuccess;
        @SerializedName("LicenceKey")
        @Expose
        public String licenceKey;
        /**
         * Data's own message, separate from ActivationKey.message.
         */
        @SerializedName("Message")
        @Expose
        public String message;
        @SerializedName("PartnerID")
        @Expose
        public String partnerID;
        @SerializedName("SplashScreenImagePath")
        @Expose
        public String splashScreenImagePath;
        @SerializedName("Status")
        @Expose
        public int status;

        public String getActivationDate() {
            return activationDate;
        }

        public String getAppBrandingImagePath() {
            return appBrandingImagePath;
        }

        public String getAppIconImagePath() {
            return appIconImagePath;
        }

        public String getAppName() {
            return appName;
        }

        public String getAppSreachIconImagePath() {
            return appSreachIconImagePath;
        }

        public int getAppVersion() {
            return appVersion;
        }

        public int getClientTypeID() {
            return clientTypeID;
        }

        public String getExpieryDate() {
            return expieryDate;
        }

        public int getFreeTrialDays() {
            return freeTrialDays;
        }

        public String getInstituteCode() {
            return instituteCode;
        }

        public String getInstituteEmailID() {
            return instituteEmailID;
        }

        public String getInstituteEmailId() {
            return instituteEmailId;
        }

        public String getInstituteID() {
            return InstituteID;
        }

        public String getInstituteMobileNo() {
            return instituteMobileNo;
        }

        public String getInstituteName() {
            return instituteName;
        }

        public String getInstituteUserID() {
            return instituteUserID;
        }

        public String getLicenceKey() {
            return licenceKey;
        }

        public String getMessage() {
            return message;
        }

        public String getPartnerID() {
            return partnerID;
        }

        public String getSplashScreenImagePath() {
            return splashScreenImagePath;
        }

        public int getStatus() {
            return status;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }
}
