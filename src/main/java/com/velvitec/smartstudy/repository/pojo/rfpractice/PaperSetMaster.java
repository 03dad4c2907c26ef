package com.velvitec.smartstudy.repository.pojo.rfpractice;

import exam.support.n03;
import exam.support.ur0;

/**
 * There are no setters, so values come only from the public fields. paperTotalMarks is an Integer
 * here and can be null, whereas ListPaperSetBySubject holds its paperTotalMarks as an int that
 * defaults to 0.
 */
public class PaperSetMaster {

    @n03("PaperSetID")
    @ur0
    public String paperSetID;
    @n03("PaperSetName")
    @ur0
    public String paperSetName;
    @n03("PaperTotalMarks")
    @ur0
    public Integer paperTotalMarks;
    @n03("SubjectID")
    @ur0
    public String subjectID;
    @n03("SubjectNameDisp")
    @ur0
    public String subjectNameDisp;
    @n03("YearCodeDisp")
    @ur0
    public String yearCodeDisp;
    @n03("YearID")
    @ur0
    public String yearID;

    public String getPaperSetID() {
        return paperSetID;
    }

    public String getPaperSetName() {
        return paperSetName;
    }

    public Integer getPaperTotalMarks() {
        return paperTotalMarks;
    }

    public String getSubjectID() {
        return subjectID;
    }

    public String getSubjectNameDisp() {
        return subjectNameDisp;
    }

    public String getYearCodeDisp() {
        return yearCodeDisp;
    }

    public String getYearID() {
        return yearID;
    }


}
