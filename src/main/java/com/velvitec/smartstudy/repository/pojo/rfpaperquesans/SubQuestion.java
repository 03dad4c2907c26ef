/*
 * Maps one entry of RfPaperQuesAns.Data.subMasterQuestions. A part finds its main question only by
 * comparing masterQuestionID strings, because this object holds no reference to a MasterQuestion.
 */
package com.velvitec.smartstudy.repository.pojo.rfpaperquesans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One part of a main question, linked to it by masterQuestionID.
 */
public class SubQuestion {

    @SerializedName("SubQuestionID")
    @Expose
    private String subQuestionID;
    /**
     * Compared with MasterQuestion.getMasterQuestionID(); null when the key is absent, and then it
     * matches no parent.
     */
    @SerializedName("MasterQuestionID")
    @Expose
    private String masterQuestionID;
    @SerializedName("SubQuestionDescription")
    @Expose
    private String subQuestionDescription;
    @SerializedName("SubQuestionAnswer")
    @Expose
    private String subQuestionAnswer;
    @SerializedName("QuestionMark")
    @Expose
    private int questionMark;
    /**
     * Index sent by the server. Nothing here orders or renumbers the parts.
     */
    @SerializedName("QuestionIndex")
    @Expose
    private int questionIndex;

    public String getSubQuestionID() {
        return subQuestionID;
    }

    public String getMasterQuestionID() {
        return masterQuestionID;
    }

    public String getSubQuestionDescription() {
        return subQuestionDescription;
    }

    public String getSubQuestionAnswer() {
        return subQuestionAnswer;
    }

    public int getQuestionMark() {
        return questionMark;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }
}
