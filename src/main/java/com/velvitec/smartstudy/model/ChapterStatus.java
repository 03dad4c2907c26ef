package com.velvitec.smartstudy.model;

/**
 * One chapter row of the institute content visibility, stored by ModuleStatusDBController under the
 * subject (textbook) id and module code.
 */
public class ChapterStatus {

    private String chapterID;
    private String subjectID;
    private Boolean chapterStatus;
    private String moduleCode;

    public String getChapterID() {
        return chapterID;
    }

    public String getSubjectID() {
        return subjectID;
    }

    public Boolean getChapterStatus() {
        return chapterStatus;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }

    public void setSubjectID(String subjectID) {
        this.subjectID = subjectID;
    }

    public void setChapterStatus(Boolean chapterStatus) {
        this.chapterStatus = chapterStatus;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }
}
