/*
 * Carries one paper set's id and name, its download and topper-answer state as ints and strings,
 * its subject, year and exercise, and its question list. The constructor sets only the id and
 * name; every other field starts at its default, 0 or null, until a setter fills it.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans;

import java.util.List;

/**
 * One paper set of a solved-paper year, with its download state and its questions; also a row of
 * the local paper-set table. completeAnswer holds the text "true" or "false".
 */
public class QuestionGridModel {

    private String paperSetId;
    private String paperSetName;
    private int isDownLoadPaperSet;
    private int isDownloaded;
    private int topperAnsPdfStatus;
    private String toppersAns;
    private String completeAnswer;
    private int isTopperSheetDownloading;
    private String paperSetPdf;
    private String subjectId;
    private String yearId;
    private String exerciseName;
    /**
     * The set's questions, in the order the caller passed them to setQuestions.
     */
    private List<QuestionIndexModel> questions;

    public QuestionGridModel(String paperSetId, String paperSetName) {
        this.paperSetId = paperSetId;
        this.paperSetName = paperSetName;
    }

    public String getPaperSetId() {
        return paperSetId;
    }

    public String getPaperSetName() {
        return paperSetName;
    }

    public int getIsDownLoadPaperSet() {
        return isDownLoadPaperSet;
    }

    public int getIsDownloaded() {
        return isDownloaded;
    }

    public int getTopperAnsPdfStatus() {
        return topperAnsPdfStatus;
    }

    public String getToppersAns() {
        return toppersAns;
    }

    /**
     * Returns the stored String, not a boolean, despite the is prefix; it is null until
     * setCompleteAnswer runs.
     */
    public String isCompleteAnswer() {
        return completeAnswer;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getYearId() {
        return yearId;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    /**
     * Returns the stored list itself, or null if setQuestions was never called.
     */
    public List<QuestionIndexModel> getQuestions() {
        return questions;
    }

    public void setIsDownLoadPaperSet(int isDownLoadPaperSet) {
        this.isDownLoadPaperSet = isDownLoadPaperSet;
    }

    public void setIsDownloaded(int isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    public void setTopperAnsPdfStatus(int topperAnsPdfStatus) {
        this.topperAnsPdfStatus = topperAnsPdfStatus;
    }

    public void setToppersAns(String toppersAns) {
        this.toppersAns = toppersAns;
    }

    public void setCompleteAnswer(String completeAnswer) {
        this.completeAnswer = completeAnswer;
    }

    public void setIsTopperSheetDownloading(int isTopperSheetDownloading) {
        this.isTopperSheetDownloading = isTopperSheetDownloading;
    }

    public void setPaperSetPdf(String paperSetPdf) {
        this.paperSetPdf = paperSetPdf;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setYearId(String yearId) {
        this.yearId = yearId;
    }

    public void setExerciseName(String exerciseName) {
        this.exerciseName = exerciseName;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getQuestions.
     */
    public void setQuestions(List<QuestionIndexModel> questions) {
        this.questions = questions;
    }
}
