package com.velvitec.smartstudy.repository.pojo.rfpractice;

import exam.support.n03;
import exam.support.ur0;

import java.util.List;

public class RfPractice {

    /**
     * This is a primitive, so it is false when absent. getSuccess boxes it and never returns null.
     */
    @n03("success")
    @ur0
    public boolean success;
    @n03("SolvedPaper")
    @ur0
    public List<SolvedPaper> solvedPaper = null;
    @n03("QuestionBankList")
    @ur0
    public List<QuestionBankList> questionBankList = null;
    @n03("ExamAnalysis")
    @ur0
    public List<ExamAnalysis> examAnalysis = null;
    @n03("SamplePaper")
    @ur0
    public List<SamplePaper> samplePapersList = null;

    public List<ExamAnalysis> getExamAnalysis() {
        return examAnalysis;
    }

    public List<QuestionBankList> getQuestionBankList() {
        return questionBankList;
    }

    public List<SamplePaper> getSamplePapersList() {
        return samplePapersList;
    }

    public List<SolvedPaper> getSolvedPaper() {
        return solvedPaper;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSamplePapersList(List<SamplePaper> samplePapersList) {
        this.samplePapersList = samplePapersList;
    }

    @n03("WorkSheet")
    @ur0
    public List<SamplePaper> workSheetList = null;

    public List<SamplePaper> getWorkSheetList() {
        return workSheetList;
    }

    @Override
    public String toString() {
        // Concatenates each list, so the output includes every element's own toString.
        return "RfPractice{" +
                "success=" + success +
                ", solvedPaper=" + solvedPaper +
                ", questionBankList=" + questionBankList +
                ", examAnalysis=" + examAnalysis +
                ", samplePapersList=" + samplePapersList +
                ", workSheetList=" + workSheetList +
                '}';
    }
}
