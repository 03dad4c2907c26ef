/*
 * Holds one question's ids, text, answer, mark and position data, with favourite and download
 * state stored as ints. The constructor covers the ten fields known when a question is listed. The
 * user id, favourite texts, download flag, sync status and display index are set afterwards
 * through setters and stay null or 0 until then. isSubQuestion is set by the constructor but can
 * be changed later through setSubQuestion.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans;

/**
 * One question (or sub-question) of a paper set; also a row of the local question index.
 * displayIndex is the shown number, such as "3" or "3(2/4)".
 */
public class QuestionIndexModel {

    private String paperSetId;
    private String paperSetName;
    private String questionId;
    private String description;
    private String answer;
    private int mark;
    private int mainQuestionIndex;
    private boolean isSubQuestion;
    private int subQuestionCount;
    private int isFavorite;
    private String userId;
    private String favInfoHeading;
    private String favInfoDesc;
    private int isDownloaded;
    private int syncStatus;
    /**
     * Null until setDisplayIndex runs; GridIndexAdapter uses it as the cell text and at the start
     * of the question dialog's title.
     */
    private String displayIndex;

    public QuestionIndexModel(String paperSetId, String paperSetName, String questionId, String description, String answer, int mark, int mainQuestionIndex, boolean isSubQuestion, int subQuestionCount, int isFavorite) {
        this.paperSetId = paperSetId;
        this.paperSetName = paperSetName;
        this.questionId = questionId;
        this.description = description;
        this.answer = answer;
        this.mark = mark;
        this.mainQuestionIndex = mainQuestionIndex;
        this.isSubQuestion = isSubQuestion;
        this.subQuestionCount = subQuestionCount;
        this.isFavorite = isFavorite;
    }

    public String getPaperSetId() {
        return paperSetId;
    }

    public String getPaperSetName() {
        return paperSetName;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getDescription() {
        return description;
    }

    /**
     * GridIndexAdapter shows this as the message of the question dialog.
     */
    public String getAnswer() {
        return answer;
    }

    public boolean isSubQuestion() {
        return isSubQuestion;
    }

    public int getSubQuestionCount() {
        return subQuestionCount;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public String getUserId() {
        return userId;
    }

    public int getIsDownloaded() {
        return isDownloaded;
    }

    public String getDisplayIndex() {
        return displayIndex;
    }

    public void setSubQuestion(boolean isSubQuestion) {
        this.isSubQuestion = isSubQuestion;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setFavInfoHeading(String favInfoHeading) {
        this.favInfoHeading = favInfoHeading;
    }

    public void setFavInfoDesc(String favInfoDesc) {
        this.favInfoDesc = favInfoDesc;
    }

    public void setIsDownloaded(int isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    public void setDisplayIndex(String displayIndex) {
        this.displayIndex = displayIndex;
    }
}
