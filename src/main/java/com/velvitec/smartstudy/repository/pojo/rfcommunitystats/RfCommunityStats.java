/*
 * Gson model of the community stats reply: a success flag and a nested Data object carrying
 * question, answer and tip counts, read only through getters.
 */
package com.velvitec.smartstudy.repository.pojo.rfcommunitystats;

import com.google.gson.annotations.SerializedName;

/**
 * Response of POST api/feed/userfeedlist: the user's community counts.
 */
public class RfCommunityStats {

    @SerializedName("success")
    private Boolean success;
    @SerializedName("data")
    private Data data;

    /**
     * Boxed, so this is null rather than false when the reply has no success key.
     */
    public Boolean getSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * The counts are primitive ints, so a count missing from the JSON reads 0 rather than
         * null.
         */
        @SerializedName("QuestionCount")
        private int questionCount;
        @SerializedName("AnswerCount")
        private int answerCount;
        @SerializedName("TipCount")
        private int tipCount;

        public int getQuestionCount() {
            return questionCount;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public int getTipCount() {
            return tipCount;
        }
    }
}
