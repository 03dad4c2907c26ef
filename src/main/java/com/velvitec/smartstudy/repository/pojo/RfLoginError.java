package com.velvitec.smartstudy.repository.pojo;

import exam.support.Exposed;
import exam.support.JsonName;

/**
 * Error body for a failed login, with "error_description" mapped to errorDescription. Both device
 * flags read as false when their keys are absent.
 */
public class RfLoginError {

    @JsonName("error")
    @Exposed
    public String error;
    @JsonName("error_description")
    @Exposed
    public String errorDescription;
    @JsonName("isLoggedinFromOtherDevice")
    @Exposed
    public boolean isLoggedinFromOtherDevice;
    @JsonName("isUserActiveOnOtherDevice")
    @Exposed
    public boolean isUserActiveOnOtherDevice;

    public String getError() {
        return error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public boolean isLoggedinFromOtherDevice() {
        return isLoggedinFromOtherDevice;
    }

    public boolean isUserActiveOnOtherDevice() {
        return isUserActiveOnOtherDevice;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    /**
     * The setter names drop the "is" prefix that the field names keep.
     */
    public void setLoggedinFromOtherDevice(boolean loggedinFromOtherDevice) {
        isLoggedinFromOtherDevice = loggedinFromOtherDevice;
    }

    public void setUserActiveOnOtherDevice(boolean userActiveOnOtherDevice) {
        isUserActiveOnOtherDevice = userActiveOnOtherDevice;
    }
}
