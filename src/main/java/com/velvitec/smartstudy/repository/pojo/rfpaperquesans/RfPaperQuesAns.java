package com.velvitec.smartstudy.repository.pojo.rfpaperquesans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of POST api/Practice/GetQuestionByPaperSet, read from the raw body: the main questions
 * and sub-questions of one paper set.
 */
public class RfPaperQuesAns {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("MasterQuestions")
        @Expose
        private List<MasterQuestion> masterQuestions;
        @SerializedName("SubMasterQuestions")
        @Expose
        private List<SubQuestion> subMasterQuestions;

        public List<MasterQuestion> getMasterQuestions() {
            return masterQuestions;
        }

        public List<SubQuestion> getSubMasterQuestions() {
            return subMasterQuestions;
        }
    }
}
