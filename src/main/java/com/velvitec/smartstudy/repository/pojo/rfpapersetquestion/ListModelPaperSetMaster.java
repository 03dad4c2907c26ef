/*
 * Holds one paper set entry that Gson fills from a JSON object with the keys PaperSetID,
 * PaperSetName, CompleteAnswer, Answerpdf and Questionpdf. RfPaperSet carries a list of these
 * under its data key.
 */
package com.velvitec.smartstudy.repository.pojo.rfpapersetquestion;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ListModelPaperSetMaster {

    @SerializedName("PaperSetID")
    @Expose
    public String paperSetID;
    @SerializedName("PaperSetName")
    @Expose
    public String paperSetName;
    /**
     * This field is primitive, so a missing CompleteAnswer key leaves it false rather than null.
     */
    @SerializedName("CompleteAnswer")
    @Expose
    public boolean completeAnswer;
    @SerializedName("Answerpdf")
    @Expose
    public String answerPdf;


    @SerializedName("Questionpdf")
    @Expose
    public String questionPdf;


    public String getAnswerPdf() {
        return answerPdf;
    }

    public String getPaperSetID() {
        return paperSetID;
    }

    public String getPaperSetName() {
        return paperSetName;
    }
    public String getQuestionPdf() {
        return questionPdf;
    }

    /**
     * Only the two PDF fields have setters. The ID, name and completion flag change only through
     * parsing or direct field access.
     */
    public void setAnswerPdf(String answerPdf) {
        this.answerPdf = answerPdf;
    }

    public void setQuestionPdf(String questionPdf) {
        this.questionPdf = questionPdf;
    }

    public boolean isCompleteAnswer() {
        return completeAnswer;
    }
}
