/*
 * Holds one general settings entry of the lstSettings list: free trial days, maintenance flags
 * with descriptions for two apps plus a general maintenance switch, and support contact details.
 * Only the four Mainhenance fields have setters; freeTrialDays and whatsappClickUrl are private
 * with getters alone and are filled from the parsed JSON.
 */
package com.velvitec.smartstudy.repository.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RfLstSetting {

    @SerializedName("FreeTrialDays")
    @Expose
    private int freeTrialDays;
    @SerializedName("MainhenanceDescriptionSmartStudies")
    @Expose
    private String mainhenanceDescriptionSmartStudies;
    @SerializedName("MainhenanceDescriptionTeacherApp")
    @Expose
    private String mainhenanceDescriptionTeacherApp;
    @SerializedName("IsMainhenanceSmartStudies")
    @Expose
    private Boolean isMainhenanceSmartStudies;
    @SerializedName("IsMainhenanceTeacherApp")
    @Expose
    private Boolean isMainhenanceTeacherApp;
    @SerializedName("IsMaintenance")
    @Expose
    public boolean isMaintenance;
    @SerializedName("MaintenanceDescription")
    @Expose
    public String maintenanceDescription;

    @SerializedName("SupportWhatsapp")
    @Expose
    public String supportWhatsapp;

    @SerializedName("SupportEmail")
    @Expose
    public String supportEmail;

    @SerializedName("WhatsappClickUrl")
    @Expose
    private String whatsappClickUrl;


    public int getFreeTrialDays() {
        return freeTrialDays;
    }

    public boolean getIsMaintenance() {
        return isMaintenance;
    }

    public String getMainhenanceDescriptionSmartStudies() {
        return mainhenanceDescriptionSmartStudies;
    }

    public String getMainhenanceDescriptionTeacherApp() {
        return mainhenanceDescriptionTeacherApp;
    }

    public Boolean getMainhenanceSmartStudies() {
        return isMainhenanceSmartStudies;
    }

    public Boolean getMainhenanceTeacherApp() {
        return isMainhenanceTeacherApp;
    }

    public String getMaintenanceDescription() {
        return maintenanceDescription;
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    public String getSupportWhatsapp() {
        return supportWhatsapp;
    }

    public String getWhatsappClickUrl() {
        return whatsappClickUrl;
    }

    public void setMainhenanceDescriptionSmartStudies(String mainhenanceDescriptionSmartStudies) {
        this.mainhenanceDescriptionSmartStudies = mainhenanceDescriptionSmartStudies;
    }

    public void setMainhenanceDescriptionTeacherApp(String mainhenanceDescriptionTeacherApp) {
        this.mainhenanceDescriptionTeacherApp = mainhenanceDescriptionTeacherApp;
    }

    public void setMainhenanceSmartStudies(Boolean mainhenanceSmartStudies) {
        isMainhenanceSmartStudies = mainhenanceSmartStudies;
    }

    public void setMainhenanceTeacherApp(Boolean mainhenanceTeacherApp) {
        isMainhenanceTeacherApp = mainhenanceTeacherApp;
    }


}
