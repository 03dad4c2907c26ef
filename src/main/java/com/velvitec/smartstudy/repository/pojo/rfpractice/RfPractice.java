/*
 * Wraps the Gson response for practice content. It holds a success flag, lists of SolvedPaper,
 * QuestionBankList and ExamAnalysis entries, and two SamplePaper lists taken from the SamplePaper
 * and WorkSheet keys. Each list starts null and stays null when its key is missing, so callers
 * check it before iterating.
 */
package com.velvitec.smartstudy.repository.pojo.rfpractice;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RfPractice {

    /**
     * This flag is primitive, so a missing success key reads as false. Because getSuccess boxes
     * it, it never returns null, unlike the Boolean success in the other response wrappers.
     */
    @SerializedName("success")
    @Expose
    public boolean success;
    @SerializedName("SolvedPaper")
    @Expose
    public List<SolvedPaper> solvedPaper = null;
    @SerializedName("QuestionBankList")
    @Expose
    public List<QuestionBankList> questionBankList = null;
    @SerializedName("ExamAnalysis")
    @Expose
    public List<ExamAnalysis> examAnalysis = null;
    @SerializedName("SamplePaper")
    @Expose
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

    /**
     * WorkSheet entries share the SamplePaper type with samplePapersList, so the same mapping and
     * accessors serve both. Parsing does not set SamplePaper's typeSamplePaperAndWorkSheet.
     */
    @SerializedName("WorkSheet")
    @Expose
    public List<SamplePaper> workSheetList = null;

    public List<SamplePaper> getWorkSheetList() {
        return workSheetList;
    }

    /**
     * Each list is printed through its elements' own toString, so ExamAnalysis, QuestionBankList
     * and SamplePaper entries appear in full. A null list prints as null.
     */
    @Override
    public String toString() {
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
