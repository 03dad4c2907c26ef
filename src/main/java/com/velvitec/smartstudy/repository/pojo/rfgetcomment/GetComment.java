/*
 * Serves both as the server's answer row and as the header row built in code. Gson fills the
 * annotated fields from the comment list. The unannotated fields (profileImage, question,
 * questionImage, rollName, stType) are set through setters. userName, createDate and
 * userProfileImage come from JSON but also have setters, so the header row can fill the same
 * fields an answer row uses. One list can hold both kinds of row, told apart by stType.
 */
package com.velvitec.smartstudy.repository.pojo.rfgetcomment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of a feed post's answers. The question header row (stType 1) is built locally from the
 * intent extras; answer rows (stType 2) come from the server.
 */
public class GetComment {

    /**
     * Public, unlike the other fields, so it can be read or written directly as well as through
     * getFeedCommentId.
     */
    @SerializedName("FeedCommentId")
    @Expose
    public String feedCommentId;
    @SerializedName("FeedId")
    @Expose
    private String feedId;
    @SerializedName("Comment")
    @Expose
    private String comment;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("CreateDate")
    @Expose
    private String createDate;
    @SerializedName("UserProfileImage")
    @Expose
    private String userProfileImage;
    @SerializedName("AnswerImage")
    @Expose
    private String answerImage;
    /**
     * An int flag rather than a boolean, so a missing key reads as 0.
     */
    @SerializedName("IsCommentCreatedByUser")
    @Expose
    private int isCommentCreatedByUser;
    /**
     * This field and those below carry no JSON annotation and are meant to be set through their
     * setters for the header row.
     */
    private String profileImage;
    private String question;
    private String questionImage;
    /**
     * Has a setter but no getter, so nothing in this class reads it back.
     */
    private String rollName;
    /**
     * Stays 0 until setStType is called, and 0 is neither the header value 1 nor the answer value
     * 2, so a row whose type was never set matches neither.
     */
    private int stType;

    public String getFeedCommentId() {
        return feedCommentId;
    }

    public String getFeedId() {
        return feedId;
    }

    public String getComment() {
        return comment;
    }

    public String getName() {
        return name;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getUserProfileImage() {
        return userProfileImage;
    }

    public String getAnswerImage() {
        return answerImage;
    }

    public int getIsCommentCreatedByUser() {
        return isCommentCreatedByUser;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionImage() {
        return questionImage;
    }

    public int getStType() {
        return stType;
    }

    /**
     * Also filled by Gson for answer rows; the setter lets the header row carry the poster's name
     * in the same field.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setUserProfileImage(String userProfileImage) {
        this.userProfileImage = userProfileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionImage(String questionImage) {
        this.questionImage = questionImage;
    }

    public void setRollName(String rollName) {
        this.rollName = rollName;
    }

    public void setStType(int stType) {
        this.stType = stType;
    }
}
