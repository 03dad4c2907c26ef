package com.velvitec.smartstudy.model;

/**
 * One subject row of the institute content visibility (textbook, textbook PDF, paper set or
 * question-bank chapter), under a module code.
 */
public class SubjectStatus {

    private String moduleCode;
    private String subjectID;
    private Boolean subjectStatus;

    public String getModuleCode() {
        return moduleCode;
    }

    public String getSubjectID() {
        return subjectID;
    }

    public Boolean getSubjectStatus() {
        return subjectStatus;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public void setSubjectID(String subjectID) {
        this.subjectID = subjectID;
    }

    public void setSubjectStatus(Boolean subjectStatus) {
        this.subjectStatus = subjectStatus;
    }
}
