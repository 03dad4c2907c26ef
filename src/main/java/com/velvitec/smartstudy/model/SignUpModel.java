/*
 * Carries the four sign-up fields, set once by the constructor; Gson writes each one under the key
 * given in its SerializedName.
 */
package com.velvitec.smartstudy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body of POST api/Account/Signup_New.
 */
public class SignUpModel {

    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("EmailID")
    @Expose
    private String emailID;
    @SerializedName("Mobile")
    @Expose
    private String mobile;
    @SerializedName("Password")
    @Expose
    private String password;

    /**
     * The class has no getters, so Gson reads the private fields directly when the body is
     * serialized.
     */
    public SignUpModel(String name, String emailID, String mobile, String password) {
        this.name = name;
        this.emailID = emailID;
        this.mobile = mobile;
        this.password = password;
    }
}
