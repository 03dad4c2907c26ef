package com.velvitec.smartstudy.repository.pojo.rfpaperyear;

import exam.support.n03;
import exam.support.ur0;

import java.io.Serializable;

public class ListPaperSetBySubject implements Serializable {

    @n03("YearCodeDisp")
    @ur0
    public String year;
    @n03("YearID")
    @ur0
    public String yearId;
    private String paperSetId;
    private String paperSetName;
    /**
     * This is an Integer, so it is null until set, and unboxing it then throws
     * NullPointerException.
     */
    @n03("PaperSet")
    @ur0
    public Integer paperSetCount;
    @n03("SubjectID")
    @ur0
    public String subId;
    private int paperTotalMarks;
    @n03("SubjectNameDisp")
    @ur0
    public String subjectName;

    public ListPaperSetBySubject() {
    }

    /**
     * Sets every field except paperSetCount, which stays null after this constructor.
     */
    public ListPaperSetBySubject(String year, String yearId, String paperSetId, String paperSetName, String subId, int paperTotalMarks, String subjectName) {
        this.year = year;
        this.yearId = yearId;
        this.paperSetId = paperSetId;
        this.paperSetName = paperSetName;
        this.subId = subId;
        this.paperTotalMarks = paperTotalMarks;
        this.subjectName = subjectName;
    }

    public Integer getPaperSetCount() {
        return paperSetCount;
    }

    public String getPaperSetId() {
        return paperSetId;
    }

    public String getPaperSetName() {
        return paperSetName;
    }

    public int getPaperTotalMarks() {
        return paperTotalMarks;
    }

    public String getSubId() {
        return subId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getYear() {
        return year;
    }

    public String getYearId() {
        return yearId;
    }

    public void setPaperSetCount(Integer paperSetCount) {
        this.paperSetCount = paperSetCount;
    }

    public void setPaperSetId(String paperSetId) {
        this.paperSetId = paperSetId;
    }

    public void setPaperSetName(String paperSetName) {
        this.paperSetName = paperSetName;
    }

    public void setPaperTotalMarks(int paperTotalMarks) {
        this.paperTotalMarks = paperTotalMarks;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setYearId(String yearId) {
        this.yearId = yearId;
    }
}
