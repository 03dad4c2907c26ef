package com.velvitec.smartstudy.model;

/**
 * One module row of the institute content visibility: the module code (as text) and whether the app
 * shows it.
 */
public class ModuleStatus {

    private String moduleCode;
    private Boolean moduleStatus;

    public String getModuleCode() {
        return moduleCode;
    }

    public Boolean getModuleStatus() {
        return moduleStatus;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public void setModuleStatus(Boolean moduleStatus) {
        this.moduleStatus = moduleStatus;
    }
}
