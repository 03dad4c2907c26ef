/*
 * Gson maps the "data" array to a list of nested Chapter objects. There is no success flag, so
 * callers can only check whether data is null.
 */
package com.velvitec.smartstudy.repository.pojo.rfchaptertype;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of POST api/QuestionBank/GetQuestionBank_ChapterId: a subject's chapters with their
 * question counts.
 */
public class RfChapterType {

    @SerializedName("data")
    private List<Chapter> data;

    public List<Chapter> getData() {
        return data;
    }

    /** One chapter of the question bank. */
    public static class Chapter {

        @SerializedName("ChapterID")
        private String chapterID;
        @SerializedName("ChapName")
        private String chapName;
        /**
         * A primitive int, so a missing QuestionCount reads as 0, the same as a chapter with no
         * questions.
         */
        @SerializedName("QuestionCount")
        private int questionCount;

        public String getChapterID() {
            return chapterID;
        }

        public String getChapName() {
            return chapName;
        }

        public int getQuestionCount() {
            return questionCount;
        }
    }
}
