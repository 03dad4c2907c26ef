/*
 * Describes one year's paper sets for a subject. It is filled either by Gson from the
 * YearCodeDisp, YearID, PaperSet, SubjectID and SubjectNameDisp keys, or by the seven-argument
 * constructor. RfPaperYear holds a list of these. Being Serializable lets instances pass through
 * Java object serialization.
 */
package com.velvitec.smartstudy.repository.pojo.rfpaperyear;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ListPaperSetBySubject implements Serializable {

    @SerializedName("YearCodeDisp")
    @Expose
    public String year;
    @SerializedName("YearID")
    @Expose
    public String yearId;
    private String paperSetId;
    private String paperSetName;
    /**
     * The constructor never takes this count, so it stays null unless parsing or setPaperSetCount
     * supplies it.
     */
    @SerializedName("PaperSet")
    @Expose
    public Integer paperSetCount;
    @SerializedName("SubjectID")
    @Expose
    public String subId;
    /**
     * This field is unannotated and primitive, so it is 0 until the constructor or
     * setPaperTotalMarks assigns it.
     */
    private int paperTotalMarks;
    @SerializedName("SubjectNameDisp")
    @Expose
    public String subjectName;

    /**
     * Leaves every field at its default (null for the references, 0 for paperTotalMarks) until
     * parsing or the setters fill them.
     */
    public ListPaperSetBySubject() {
    }

    /**
     * Builds an entry without JSON. paperSetCount is not a parameter, so it stays null after this
     * constructor.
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
