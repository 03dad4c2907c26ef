/*
 * Holds one module entry of the settings reply's data list: code, name, an integer status and a
 * payment-status id, each with getter and setter.
 */
package com.velvitec.smartstudy.repository.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RfFreeSubjectSetting {

    @SerializedName("ModuleCode")
    @Expose
    public String moduleCode;
    @SerializedName("ModuleName")
    @Expose
    public String moduleName;
    /**
     * Boxed Integer, so an absent ModuleStatus stays null; comparing it with == against an int
     * unboxes and throws NullPointerException on null.
     */
    @SerializedName("ModuleStatus")
    @Expose
    public Integer moduleStatus;
    /**
     * Stored as a string; Gson also accepts a bare JSON number here and keeps its text.
     */
    @SerializedName("PaymentModuleStatusId")
    @Expose
    public String paymentModuleStatusId;

    public String getModuleCode() {
        return moduleCode;
    }

    public String getModuleName() {
        return moduleName;
    }

    public Integer getModuleStatus() {
        return moduleStatus;
    }

    public String getPaymentModuleStatusId() {
        return paymentModuleStatusId;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setModuleStatus(Integer moduleStatus) {
        this.moduleStatus = moduleStatus;
    }

    public void setPaymentModuleStatusId(String paymentModuleStatusId) {
        this.paymentModuleStatusId = paymentModuleStatusId;
    }
}
