/*
 * Maps one entry of RfPaperQuesAns.Data.masterQuestions. Its parts are the SubQuestion entries
 * whose masterQuestionID string equals this one's; no reference between them is held. Text fields
 * stay null, and numbers stay 0 or false, when a key is missing.
 */
package com.velvitec.smartstudy.repository.pojo.rfpaperquesans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One main question of a paper set. subQuestion is true when its parts come as SubQuestions.
 */
public class MasterQuestion {

    @SerializedName("MasterQuestionID")
    @Expose
    private String masterQuestionID;
    @SerializedName("QuestionDescription")
    @Expose
    private String questionDescription;
    @SerializedName("QuestionAnswer")
    @Expose
    private String questionAnswer;
    /**
     * Primitive boolean, so a body without SubQuestion reads as a question with no parts.
     */
    @SerializedName("SubQuestion")
    @Expose
    private boolean subQuestion;
    @SerializedName("QuestionMark")
    @Expose
    private int questionMark;
    /**
     * This is the server's count. Nothing here checks it against the SubQuestion entries actually
     * sent.
     */
    @SerializedName("SubQuestionCount")
    @Expose
    private int subQuestionCount;
    @SerializedName("QuestionIndex")
    @Expose
    private int questionIndex;
    /**
     * An int flag, not a boolean; the getter returns the raw number.
     */
    @SerializedName("IsFavorite")
    @Expose
    private int isFavorite;

    public String getMasterQuestionID() {
        return masterQuestionID;
    }

    public String getQuestionDescription() {
        return questionDescription;
    }

    public String getQuestionAnswer() {
        return questionAnswer;
    }

    public boolean getSubQuestion() {
        return subQuestion;
    }

    public int getQuestionMark() {
        return questionMark;
    }

    public int getSubQuestionCount() {
        return subQuestionCount;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public int getIsFavorite() {
        return isFavorite;
    }
}
