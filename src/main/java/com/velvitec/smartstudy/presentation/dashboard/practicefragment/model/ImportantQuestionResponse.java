/*
 * Gson model of the important-question list response: the outer object holds one list under the
 * ImportantQuestion key. Each nested ImportantQuestion carries the IDs that place it (subject,
 * paper set, year, textbook, chapter, topic), plus its text, answer and favourite flag. Each field
 * takes its JSON key from @SerializedName, so renaming a Java field is safe but changing an
 * annotation breaks the mapping.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Response of POST api/ImportantQuestion/list.
 */
public class ImportantQuestionResponse {

    @SerializedName("ImportantQuestion")
    @Expose
    private List<ImportantQuestion> importantQuestion;

    /**
     * Null when the response has no ImportantQuestion key, since Gson leaves unmatched fields
     * unset; check before iterating.
     */
    public List<ImportantQuestion> getImportantQuestion() {
        return importantQuestion;
    }

    /**
     * One important question. Serializable, because whole lists go to other screens as an intent
     * extra. isFavorite is 1 when the user marked it.
     */
    public static class ImportantQuestion implements Serializable {

        @SerializedName("QuestionId")
        @Expose
        private String questionId;
        @SerializedName("SubjectNameDisp")
        @Expose
        private String subjectNameDisp;
        @SerializedName("PaperSetID")
        @Expose
        private String paperSetID;
        @SerializedName("SubjectID")
        @Expose
        private String subjectID;
        @SerializedName("YearID")
        @Expose
        private String yearID;
        @SerializedName("TextBookID")
        @Expose
        private String textBookID;
        @SerializedName("ChapterID")
        @Expose
        private String chapterID;
        @SerializedName("TopicID")
        @Expose
        private String topicID;
        /**
         * A primitive int, so a missing key reads as 0, the same as not marked.
         */
        @SerializedName("IsFavorite")
        @Expose
        private int isFavorite;
        /**
         * The JSON keys differ from the field names: QuestionDescription fills question and
         * QuestionAnswer fills answer.
         */
        @SerializedName("QuestionDescription")
        @Expose
        private String question;
        @SerializedName("QuestionAnswer")
        @Expose
        private String answer;

        public String getQuestionId() {
            return questionId;
        }

        public String getSubjectNameDisp() {
            return subjectNameDisp;
        }

        public String getPaperSetID() {
            return paperSetID;
        }

        public String getSubjectID() {
            return subjectID;
        }

        public String getYearID() {
            return yearID;
        }

        public String getTextBookID() {
            return textBookID;
        }

        public String getChapterID() {
            return chapterID;
        }

        public String getTopicID() {
            return topicID;
        }

        public int getIsFavorite() {
            return isFavorite;
        }

        /**
         * The only mutator, so the favourite state can be flipped locally after a toggle. A list
         * already serialized into an intent is a separate copy and does not see the change.
         */
        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
