package com.velvitec.smartstudy.repository.pojo.rfmyquestionfavorite;

import exam.support.ApiName;
import exam.support.Exposed;

import java.io.Serializable;

/**
 * One favourited question. Fields are public as well as having accessors, so writes can go around
 * the setters. Not every field has a setter.
 */
public class FavoriteQuestion implements Serializable {
    @ApiName("TextBookName")
    @Exposed
    public String textBookName;
    @ApiName("TextBookID")
    @Exposed
    public String textbookId;
    @ApiName("YearCodeDisp")
    @Exposed
    public String yearCodeDisp;
    @ApiName("YearID")
    @Exposed
    public String yearID;
    /**
     * The key is "isSubQuestion" and the getter is getSubQue. It returns a Boolean that may be
     * null.
     */
    @ApiName("isSubQuestion")
    @Exposed
    public Boolean isSubQue;
    @ApiName("QuestionDescription")
    @Exposed
    public String questionDesription;
    @ApiName("QuestionAnswer")
    @Exposed
    public String questionAnswer;
    @ApiName("SubjectID")
    @Exposed
    public String subID;
    @ApiName("ChapterID")
    @Exposed
    public String chapterId;
    /**
     * The key is spelled "ExcerciseID" and binds only to that exact spelling.
     */
    @ApiName("ExcerciseID")
    @Exposed
    public String exerciseId;
    @ApiName("ChapterNameDisp")
    @Exposed
    public String chapterName;
    @Exposed
    @ApiName("MasterQuestionID")
    public String masterQuestionID;
    @Exposed
    @ApiName("SubQuestionID")
    public String subQuestionID;
    /**
     * This is a boxed Integer and is null when absent. Unboxing it then throws
     * NullPointerException.
     */
    @Exposed
    @ApiName("favquestiontype")
    public Integer favQuestionType;
    @Exposed
    @ApiName("PaperSetID")
    public String paperSetID;
    private int index;
    private String subjectName;

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getExerciseId() {
        return exerciseId;
    }

    public Integer getFavQuestionType() {
        return favQuestionType;
    }

    public int getIndex() {
        return index;
    }

    public String getMasterQuestionID() {
        return masterQuestionID;
    }

    public String getPaperSetID() {
        return paperSetID;
    }

    public String getQuestionAnswer() {
        return questionAnswer;
    }

    /**
     * The accessor spelling follows the field name questionDesription, while the key is
     * "QuestionDescription".
     */
    public String getQuestionDesription() {
        return questionDesription;
    }

    public String getSubID() {
        return subID;
    }

    public Boolean getSubQue() {
        return isSubQue;
    }

    public String getSubQuestionID() {
        return subQuestionID;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTextBookName() {
        return textBookName;
    }

    public String getTextbookId() {
        return textbookId;
    }

    public String getYearCodeDisp() {
        return yearCodeDisp;
    }

    public String getYearID() {
        return yearID;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setExerciseId(String exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMasterQuestionID(String masterQuestionID) {
        this.masterQuestionID = masterQuestionID;
    }

    public void setSubID(String subID) {
        this.subID = subID;
    }

    public void setSubQuestionID(String subQuestionID) {
        this.subQuestionID = subQuestionID;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTextBookName(String textBookName) {
        this.textBookName = textBookName;
    }
}
