/*
 * The object is only written: callers fill it through setters, and Gson turns it into a JSON
 * object whose keys come from the @SerializedName annotations. With no getters, nothing is read
 * back through the class itself. A default Gson leaves unset (null) fields out of the JSON rather
 * than sending them as null, so any of the fifteen fields may be omitted.
 */
package com.velvitec.smartstudy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body of POST api/QuestionPaper/QuestionCaution: a caution (error report) on one question.
 * Every value is a string; "ChepterID" keeps the spelling of its setter.
 */
public class CautionModel {

    /**
     * Each JSON key is the field's name with a capital first letter, so userID is sent as
     * "UserID".
     */
    @SerializedName("UserID")
    @Expose
    private String userID;
    @SerializedName("BoardID")
    @Expose
    private String boardID;
    @SerializedName("MediumID")
    @Expose
    private String mediumID;
    @SerializedName("ClassID")
    @Expose
    private String classID;
    @SerializedName("PaperSetID")
    @Expose
    private String paperSetID;
    @SerializedName("QuestionID")
    @Expose
    private String questionID;
    @SerializedName("SegmentType")
    @Expose
    private String segmentType;
    @SerializedName("SubjectID")
    @Expose
    private String subjectID;
    @SerializedName("YearID")
    @Expose
    private String yearID;
    @SerializedName("TextBookID")
    @Expose
    private String textBookID;
    @SerializedName("ChepterID")
    @Expose
    private String chepterID;
    @SerializedName("ExerciseID")
    @Expose
    private String exerciseID;
    @SerializedName("QuestionModuleType")
    @Expose
    private String questionModuleType;
    @SerializedName("QuestionType")
    @Expose
    private String questionType;
    @SerializedName("CautionDescription")
    @Expose
    private String cautionDescription;

    /**
     * Setters store the value as given, with no checks. An empty string is sent as "", while null
     * leaves the key out under default Gson settings.
     */
    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setBoardID(String boardID) {
        this.boardID = boardID;
    }

    public void setMediumID(String mediumID) {
        this.mediumID = mediumID;
    }

    public void setClassID(String classID) {
        this.classID = classID;
    }

    public void setPaperSetID(String paperSetID) {
        this.paperSetID = paperSetID;
    }

    public void setQuestionID(String questionID) {
        this.questionID = questionID;
    }

    public void setSegmentType(String segmentType) {
        this.segmentType = segmentType;
    }

    public void setSubjectID(String subjectID) {
        this.subjectID = subjectID;
    }

    public void setYearID(String yearID) {
        this.yearID = yearID;
    }

    public void setTextBookID(String textBookID) {
        this.textBookID = textBookID;
    }

    public void setChepterID(String chepterID) {
        this.chepterID = chepterID;
    }

    public void setExerciseID(String exerciseID) {
        this.exerciseID = exerciseID;
    }

    public void setQuestionModuleType(String questionModuleType) {
        this.questionModuleType = questionModuleType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setCautionDescription(String cautionDescription) {
        this.cautionDescription = cautionDescription;
    }
}
