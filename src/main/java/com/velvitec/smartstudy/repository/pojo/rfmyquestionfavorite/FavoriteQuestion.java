/*
 * Carries one favorite question as Gson maps it from a "FavoriteQuestion" array element inside the
 * rfmyquestionfavorite LstResult. The record holds textbook, year, subject, chapter and exercise
 * identifiers, the question text and answer, and master and sub-question IDs. The JSON-mapped
 * fields are public and also have getters, while only some of them have setters. It implements
 * Serializable with no serialVersionUID, so the default one is computed from the class shape, and
 * adding or removing fields breaks reading of previously serialized instances.
 */
package com.velvitec.smartstudy.repository.pojo.rfmyquestionfavorite;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class FavoriteQuestion implements Serializable {
    @SerializedName("TextBookName")
    @Expose
    public String textBookName;
    @SerializedName("TextBookID")
    @Expose
    public String textbookId;
    @SerializedName("YearCodeDisp")
    @Expose
    public String yearCodeDisp;
    @SerializedName("YearID")
    @Expose
    public String yearID;
    /**
     * Read from "isSubQuestion" and exposed through getSubQue; it is null when the key is absent,
     * so treat null separately from false.
     */
    @SerializedName("isSubQuestion")
    @Expose
    public Boolean isSubQue;
    /**
     * The field and its getter share the spelling questionDesription while the JSON key is
     * "QuestionDescription"; code must use the getter name as written.
     */
    @SerializedName("QuestionDescription")
    @Expose
    public String questionDesription;
    @SerializedName("QuestionAnswer")
    @Expose
    public String questionAnswer;
    @SerializedName("SubjectID")
    @Expose
    public String subID;
    @SerializedName("ChapterID")
    @Expose
    public String chapterId;
    /**
     * The key string "ExcerciseID" has to stay exactly as the server sends it, because Gson
     * matches keys literally.
     */
    @SerializedName("ExcerciseID")
    @Expose
    public String exerciseId;
    @SerializedName("ChapterNameDisp")
    @Expose
    public String chapterName;
    @Expose
    @SerializedName("MasterQuestionID")
    public String masterQuestionID;
    @Expose
    @SerializedName("SubQuestionID")
    public String subQuestionID;
    /**
     * This field has no setter, unlike several others, so outside code assigns it directly through
     * the public field.
     */
    @Expose
    @SerializedName("favquestiontype")
    public Integer favQuestionType;
    @Expose
    @SerializedName("PaperSetID")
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
