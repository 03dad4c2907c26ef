package com.velvitec.smartstudy.repository.pojo;

import exam.support.Exposed;
import exam.support.JsonName;

import java.util.List;

/**
 * Settings response that bundles the module list, general settings, payment currencies and version
 * info. The list fields stay null when their keys are absent.
 */
public class RfGetSetting {

    @JsonName("data")
    @Exposed
    public List<RfFreeSubjectSetting> data = null;
    @JsonName("lstSettings")
    @Exposed
    public List<RfLstSetting> lstSettings = null;
    @JsonName("dataPaymentCurrency")
    @Exposed
    public List<RfCurrencySetting> dataPaymentCurrency = null;
    @JsonName("success")
    @Exposed
    public boolean success;

    @JsonName("GenericApplicationVersion")
    @Exposed
    private Integer genericApplicationVersion;


    @JsonName("ExclusiveApplicationVersion")
    @Exposed
    private Integer exclusiveApplicationVersion;


    @JsonName("isCheckCCS")
    @Exposed
    private boolean isCheckCCS;

    @JsonName("lstApplicationVersion")
    @Exposed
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
     * Boxes the primitive success, so it never returns null, and it gives the same value as
     * isSuccess.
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
     * The argument is unboxed into a primitive, so passing null throws a NullPointerException.
     */
    public void setSuccess(Boolean success) {
        this.success = success;
    }


    /**
     * Non-static inner class, so it needs an enclosing RfGetSetting instance. Status is boxed and
     * may be null.
     */
    public class RfCurrencySetting {

        @JsonName("Name")
        @Exposed
        public String name;
        @JsonName("Status")
        @Exposed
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
