package com.velvitec.smartstudy.repository.pojo.rfchapterquestype;

import com.google.gson.annotations.SerializedName;
import com.velvitec.smartstudy.repository.pojo.rfpaperquesans.MasterQuestion;
import com.velvitec.smartstudy.repository.pojo.rfpaperquesans.SubQuestion;

import java.util.List;

/**
 * Response of POST api/QuestionBank/GetQuestionBankUpdate and GetQuestionBankQuestionTypeUpdate: one
 * page (PageIndex) of questions, each with its parts. An empty page ends the list.
 */
public class RfQuesType {

    @SerializedName("data")
    private List<Question> data;

    public List<Question> getData() {
        return data;
    }

    /** One question of the question bank, with its SubQuestions (none for a single question). */
    public static class Question extends MasterQuestion {

        @SerializedName("SubQuestions")
        private List<SubQuestion> subQuestions;

        public List<SubQuestion> getSubQuestions() {
            return subQuestions;
        }
    }
}
