/*
 * Maps the settings reply that feeds several lists: free-subject module entries under "data",
 * general settings under "lstSettings", payment currency entries and per-application version
 * entries, plus a success flag, two application version numbers and the isCheckCCS switch. Each
 * list stays null when its key is missing, and the version fields and lstApplicationVersion have
 * getters only.
 */
package com.velvitec.smartstudy.repository.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RfGetSetting {

    @SerializedName("data")
    @Expose
    public List<RfFreeSubjectSetting> data = null;
    @SerializedName("lstSettings")
    @Expose
    public List<RfLstSetting> lstSettings = null;
    @SerializedName("dataPaymentCurrency")
    @Expose
    public List<RfCurrencySetting> dataPaymentCurrency = null;
    @SerializedName("success")
    @Expose
    public boolean success;

    @SerializedName("GenericApplicationVersion")
    @Expose
    private Integer genericApplicationVersion;


    @SerializedName("ExclusiveApplicationVersion")
    @Expose
    private Integer exclusiveApplicationVersion;


    @SerializedName("isCheckCCS")
    @Expose
    private boolean isCheckCCS;

    @SerializedName("lstApplicationVersion")
    @Expose
    private List<LstApplicationVersion> lstApplicationVersion = null;

    public List<RfFreeSubjectSetting> getData() {
        return data;
    }

    public List<RfCurrencySetting> getDataPaymentCurrency() {
        return dataPaymentCurrency;
    }

    public Integer getExclusiveApplicationVersion() {
        return exclusiveApplicationVersion;
    }

    public Integer getGenericApplicationVersion() {
        return genericApplicationVersion;
    }

    public List<LstApplicationVersion> getLstApplicationVersion() {
        return lstApplicationVersion;
    }

    public List<RfLstSetting> getLstSettings() {
        return lstSettings;
    }

    /**
     * Boxes the primitive success, so it never returns null; isSuccess() returns the same value.
     */
    public Boolean getSuccess() {
        return success;
    }

    public boolean isCheckCCS() {
        return isCheckCCS;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(List<RfFreeSubjectSetting> data) {
        this.data = data;
    }

    public void setDataPaymentCurrency(List<RfCurrencySetting> dataPaymentCurrency) {
        this.dataPaymentCurrency = dataPaymentCurrency;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException.
     */
    public void setSuccess(Boolean success) {
        this.success = success;
    }


    /**
     * Non-static inner class for each dataPaymentCurrency entry, pairing a currency name with a
     * boxed status that is null when absent.
     */
    public class RfCurrencySetting {

        @SerializedName("Name")
        @Expose
        public String name;
        @SerializedName("Status")
        @Expose
        public Integer status;

        public String getName() {
            return name;
        }

        public Integer getStatus() {
            return status;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }
}
