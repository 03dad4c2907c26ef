/*
 * Groups favorite questions for one subject: its name and ID, a server-reported count and the list
 * of FavoriteQuestion items. numberOfQuestion comes from "QuestionCount" separately from the list,
 * so nothing here keeps it equal to the list size. image has no JSON annotation and is filled
 * through setImage.
 */
package com.velvitec.smartstudy.repository.pojo.rfmyquestionfavorite;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class LstResult {

    @SerializedName("FavoriteQuestion")
    @Expose
    public List<FavoriteQuestion> myQuestioAndAnswers = null;
    @SerializedName("SubjectName")
    @Expose
    public String subject;
    @SerializedName("SubjectID")
    @Expose
    public String subjectID;
    /**
     * Primitive int, so a missing or null "QuestionCount" leaves 0, which looks the same as a real
     * count of zero.
     */
    @SerializedName("QuestionCount")
    @Expose
    public int numberOfQuestion;
    private String image;

    public String getImage() {
        return image;
    }

    public List<FavoriteQuestion> getMyQuestioAndAnswers() {
        return myQuestioAndAnswers;
    }

    public int getNumberOfQuestion() {
        return numberOfQuestion;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubjectID() {
        return subjectID;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMyQuestioAndAnswers(List<FavoriteQuestion> myQuestioAndAnswers) {
        this.myQuestioAndAnswers = myQuestioAndAnswers;
    }

    public void setNumberOfQuestion(int numberOfQuestion) {
        this.numberOfQuestion = numberOfQuestion;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubjectID(String subjectID) {
        this.subjectID = subjectID;
    }
}
