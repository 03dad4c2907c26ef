package com.velvitec.smartstudy.repository.pojo.rfpapersetquestion;

import exam.support.n03;
import exam.support.ur0;

/**
 * Only answerPdf and questionPdf have setters. The id, name and completeAnswer are read through
 * the getters or the public fields, and completeAnswer is false when never set.
 */
public class ListModelPaperSetMaster {

    @n03("PaperSetID")
    @ur0
    public String paperSetID;
    @n03("PaperSetName")
    @ur0
    public String paperSetName;
    @n03("CompleteAnswer")
    @ur0
    public boolean completeAnswer;
    @n03("Answerpdf")
    @ur0
    public String answerPdf;


    @n03("Questionpdf")
    @ur0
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
