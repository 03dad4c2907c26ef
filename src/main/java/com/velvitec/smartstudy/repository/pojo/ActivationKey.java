package com.velvitec.smartstudy.repository.pojo;

import exam.support.Exposed;
import exam.support.JsonName;

/**
 * Response to a licence activation. data stays null when the key is absent, and success reads as
 * false.
 */
public class ActivationKey {

    @JsonName("data")
    @Exposed
    public Data data;
    @JsonName("message")
    @Exposed
    public String message;
    @JsonName("success")
    @Exposed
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
     * Non-static inner class tied to an enclosing ActivationKey. The int fields read as 0 and the
     * boolean as false when their keys are absent.
     */
    public class Data {

        @JsonName("ActivationDate")
        @Exposed
        public String activationDate;
        @JsonName("AppBrandingImagePath")
        @Exposed
        public String appBrandingImagePath;
        @JsonName("AppIconImagePath")
        @Exposed
        public String appIconImagePath;
        @JsonName("AppName")
        @Exposed
        public String appName;
        /**
         * The key's spelling must match the JSON exactly, so correcting it here would stop the
         * value from being read.
         */
        @JsonName("AppSreachIconImagePath")
        @Exposed
        public String appSreachIconImagePath;
        @JsonName("AppVersion")
        @Exposed
        public int appVersion;
        @JsonName("ClientTypeID")
        @Exposed
        public int clientTypeID;
        /**
         * "ExpieryDate" is mapped with this exact spelling, so renaming the key breaks the
         * mapping.
         */
        @JsonName("ExpieryDate")
        @Exposed
        public String expieryDate;
        @JsonName("FreeTrialDays")
        @Exposed
        public int freeTrialDays;
        @JsonName("InstituteCode")
        @Exposed
        public String instituteCode;
        /**
         * "InstituteEmailID" and "InstituteEmailId" differ only in case and are kept as two fields
         * with two getters.
         */
        @JsonName("InstituteEmailID")
        @Exposed
        public String instituteEmailID;
        @JsonName("InstituteEmailId")
        @Exposed
        public String instituteEmailId;
        /**
         * Unlike the fields around it, this one is private and reachable only through
         * getInstituteID.
         */
        @JsonName("InstituteID")
        @Exposed
        private String InstituteID;
        @JsonName("InstituteMobileNo")
        @Exposed
        public String instituteMobileNo;
        @JsonName("InstituteName")
        @Exposed
        public String instituteName;
        @JsonName("InstituteUserID")
        @Exposed
        public String instituteUserID;
        /**
         * IsSuccess and Message here are separate from the outer success and message fields.
         */
        @JsonName("IsSuccess")
        @Exposed
        public boolean isSuccess;
        @JsonName("LicenceKey")
        @Exposed
        public String licenceKey;
        @JsonName("Message")
        @Exposed
        public String message;
        @JsonName("PartnerID")
        @Exposed
        public String partnerID;
        @JsonName("SplashScreenImagePath")
        @Exposed
        public String splashScreenImagePath;
        @JsonName("Status")
        @Exposed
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
