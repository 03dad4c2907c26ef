/*
 * Gives a read-only view of a paper set parsed by Gson. It exposes the ID, name, total marks,
 * subject ID and display name, and year ID and display code through getters, with no setters.
 */
package com.velvitec.smartstudy.repository.pojo.rfpractice;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class PaperSetMaster {

    @SerializedName("PaperSetID")
    @Expose
    public String paperSetID;
    @SerializedName("PaperSetName")
    @Expose
    public String paperSetName;
    /**
     * Total marks are a boxed Integer, so a missing PaperTotalMarks key yields null. This differs
     * from the primitive paperTotalMarks in ListPaperSetBySubject, which defaults to 0.
     */
    @SerializedName("PaperTotalMarks")
    @Expose
    public Integer paperTotalMarks;
    @SerializedName("SubjectID")
    @Expose
    public String subjectID;
    @SerializedName("SubjectNameDisp")
    @Expose
    public String subjectNameDisp;
    @SerializedName("YearCodeDisp")
    @Expose
    public String yearCodeDisp;
    @SerializedName("YearID")
    @Expose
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
