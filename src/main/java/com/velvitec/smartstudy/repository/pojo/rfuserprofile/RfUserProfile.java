/*
 * Maps the profile body into a success flag and a nested Data object. Data holds the user's
 * licence, dates, class, name, role text and profile image. The success flag and data are both
 * null when their keys are missing. No class here has setters, so the values are only those Gson
 * read.
 */
package com.velvitec.smartstudy.repository.pojo.rfuserprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of POST api/Account/UserProfile: the licence and class of the signed-in user.
 */
public class RfUserProfile {

    @SerializedName("success")
    @Expose
    private Boolean success;
    /**
     * Null when the body has no data key, so every Data getter must be reached through a null
     * check.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public Boolean getSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Both dates stay as the server's text; nothing here parses them.
         */
        @SerializedName("ActivationDate")
        @Expose
        private String activationDate;
        @SerializedName("UserEndDateText")
        @Expose
        private String userEndDateText;
        /**
         * A separate key from RfToken's InstituteID.
         */
        @SerializedName("InstituteUserID")
        @Expose
        private String instituteUserID;
        @SerializedName("LicenceKey")
        @Expose
        private String licenceKey;
        @SerializedName("ClassNameDisp")
        @Expose
        private String classNameDisp;
        /**
         * Primitive int, so a missing FreeTrialDays reads as 0 days.
         */
        @SerializedName("FreeTrialDays")
        @Expose
        private int freeTrialDays;
        @SerializedName("Name")
        @Expose
        private String name;
        /**
         * Raw text; no set of allowed values is checked here.
         */
        @SerializedName("WhoAreYou")
        @Expose
        private String whoAreYou;
        @SerializedName("ProfileImage")
        @Expose
        private String profileImage;

        public String getActivationDate() {
            return activationDate;
        }

        public String getUserEndDateText() {
            return userEndDateText;
        }

        public String getInstituteUserID() {
            return instituteUserID;
        }

        public String getLicenceKey() {
            return licenceKey;
        }

        public String getClassNameDisp() {
            return classNameDisp;
        }

        public int getFreeTrialDays() {
            return freeTrialDays;
        }

        public String getName() {
            return name;
        }

        public String getWhoAreYou() {
            return whoAreYou;
        }

        public String getProfileImage() {
            return profileImage;
        }
    }
}
