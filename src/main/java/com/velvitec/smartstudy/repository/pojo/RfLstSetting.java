package com.velvitec.smartstudy.repository.pojo;

import exam.support.Exposed;
import exam.support.JsonName;

/**
 * One general settings row. The "Mainhenance" keys must keep that exact spelling to match the
 * JSON, or their values are not read.
 */
public class RfLstSetting {

    @JsonName("FreeTrialDays")
    @Exposed
    private int freeTrialDays;
    @JsonName("MainhenanceDescriptionSmartStudies")
    @Exposed
    private String mainhenanceDescriptionSmartStudies;
    @JsonName("MainhenanceDescriptionTeacherApp")
    @Exposed
    private String mainhenanceDescriptionTeacherApp;
    /**
     * The per-app maintenance flags are boxed and may be null, whereas IsMaintenance reads as
     * false when absent.
     */
    @JsonName("IsMainhenanceSmartStudies")
    @Exposed
    private Boolean isMainhenanceSmartStudies;
    @JsonName("IsMainhenanceTeacherApp")
    @Exposed
    private Boolean isMainhenanceTeacherApp;
    @JsonName("IsMaintenance")
    @Exposed
    public boolean isMaintenance;
    @JsonName("MaintenanceDescription")
    @Exposed
    public String maintenanceDescription;

    @JsonName("SupportWhatsapp")
    @Exposed
    public String supportWhatsapp;

    @JsonName("SupportEmail")
    @Exposed
    public String supportEmail;

    @JsonName("WhatsappClickUrl")
    @Exposed
    private String whatsappClickUrl;


    /**
     * Reads as 0 when the key is absent, and no setter exists for it.
     */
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
