/*
 * Gson fills data with one Pattern per chapter and year. The class only carries values and sums
 * nothing, so any total across years or chapters is worked out by whoever reads the list.
 */
package com.velvitec.smartstudy.repository.pojo.rfgetgraphdata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of POST api/QuestionPaper/GetBoardPatternData: marks and questions per chapter and year.
 */
public class RfGetGraphData {

    /**
     * Null, not empty, when the body has no data key.
     */
    @SerializedName("data")
    private List<Pattern> data;

    public List<Pattern> getData() {
        return data;
    }

    /** One chapter's share of one year's paper. */
    public static class Pattern {

        @SerializedName("ChapName")
        private String chapName;
        /**
         * The year label is text; sorting rows by it compares strings, not numbers.
         */
        @SerializedName("YearCodeDisp")
        private String yearCodeDisp;
        /**
         * Both counts are primitive int, so a missing key reads as 0.
         */
        @SerializedName("TotalMarks")
        private int totalMarks;
        @SerializedName("QuestionCount")
        private int questionCount;

        public String getChapName() {
            return chapName;
        }

        public String getYearCodeDisp() {
            return yearCodeDisp;
        }

        public int getTotalMarks() {
            return totalMarks;
        }

        public int getQuestionCount() {
            return questionCount;
        }
    }
}
