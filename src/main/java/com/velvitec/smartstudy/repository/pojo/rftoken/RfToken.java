/*
 * Maps the login body's keys onto fourteen String fields, which are read through plain getters and
 * have no setters. Nothing is parsed or checked. Dates such as UserEndDateText and ActivationDate
 * stay as the server's text, and any absent key leaves its field null.
 */
package com.velvitec.smartstudy.repository.pojo.rftoken;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of POST api/Account/Login: the token and the signed-in user's fields.
 */
public class RfToken {

    /**
     * Null when the login body has no access_token key.
     */
    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("UserID")
    @Expose
    private String userID;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("EmailID")
    @Expose
    private String emailID;
    @SerializedName("Mobile")
    @Expose
    private String mobile;
    /**
     * The board ID and board name arrive as separate keys and are not checked against each other;
     * the class ID and class display name below work the same way.
     */
    @SerializedName("BoardID")
    @Expose
    private String boardID;
    @SerializedName("BoardName")
    @Expose
    private String boardName;
    @SerializedName("MediumID")
    @Expose
    private String mediumID;
    @SerializedName("ClassID")
    @Expose
    private String classID;
    @SerializedName("ClassNameDisp")
    @Expose
    private String classNameDisp;
    /**
     * Kept verbatim as the server's string.
     */
    @SerializedName("LicenceKey")
    @Expose
    private String licenceKey;
    /**
     * The end date is plain text. Comparing it with another date requires parsing it first.
     */
    @SerializedName("UserEndDateText")
    @Expose
    private String userEndDateText;
    @SerializedName("ActivationDate")
    @Expose
    private String activationDate;
    /**
     * A String like the other IDs; null when absent.
     */
    @SerializedName("InstituteID")
    @Expose
    private String instituteID;

    public String getAccessToken() {
        return accessToken;
    }

    public String getUserID() {
        return userID;
    }

    public String getName() {
        return name;
    }

    public String getEmailID() {
        return emailID;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBoardID() {
        return boardID;
    }

    public String getBoardName() {
        return boardName;
    }

    public String getMediumID() {
        return mediumID;
    }

    public String getClassID() {
        return classID;
    }

    public String getClassNameDisp() {
        return classNameDisp;
    }

    public String getLicenceKey() {
        return licenceKey;
    }

    public String getUserEndDateText() {
        return userEndDateText;
    }

    public String getActivationDate() {
        return activationDate;
    }

    public String getInstituteID() {
        return instituteID;
    }
}
