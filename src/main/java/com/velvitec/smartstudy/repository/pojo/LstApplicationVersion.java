/*
 * Holds one entry of the settings reply's lstApplicationVersion list, pairing an application name
 * with several version values of different types.
 */
package com.velvitec.smartstudy.repository.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LstApplicationVersion {

    @SerializedName("AppVersion")
    @Expose
    private String appVersion;
    @SerializedName("ApplicationName")
    @Expose
    private String applicationName;
    @SerializedName("ApplicationVersionNumber")
    @Expose
    private int applicationVersionNumber;
    @SerializedName("IOSVersion")
    @Expose
    private Double iOSVersion;
    @SerializedName("SmartStudiesAppVersion")
    @Expose
    private int smartStudiesAppVersion;

    public String getAppVersion() {
        return appVersion;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public int getApplicationVersionNumber() {
        return applicationVersionNumber;
    }

    public Double getIOSVersion() {
        return iOSVersion;
    }

    public int getSmartStudiesAppVersion() {
        return smartStudiesAppVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public void setApplicationVersionNumber(int applicationVersionNumber) {
        this.applicationVersionNumber = applicationVersionNumber;
    }

    public void setIOSVersion(Double iOSVersion) {
        this.iOSVersion = iOSVersion;
    }

    public void setSmartStudiesAppVersion(int smartStudiesAppVersion) {
        this.smartStudiesAppVersion = smartStudiesAppVersion;
    }

}
