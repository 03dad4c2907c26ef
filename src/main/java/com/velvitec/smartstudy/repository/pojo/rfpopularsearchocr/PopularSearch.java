/*
 * Holds one popular-search record parsed by Gson: a question's description and answer, its search
 * count and the subject display name. RfpopularSearch carries a list of these under data.
 */
package com.velvitec.smartstudy.repository.pojo.rfpopularsearchocr;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class PopularSearch {

    @SerializedName("QuestionDescription")
    @Expose
    public String questionDescription;
    @SerializedName("QuestionAnswer")
    @Expose
    public String questionAnswer;
    @SerializedName("SearchCount")
    @Expose
    public Integer searchCount;
    @SerializedName("SubjectNameDisp")
    @Expose
    public String subjectNameDisp;

    public String getQuestionAnswer() {
        return questionAnswer;
    }

    public String getQuestionDescription() {
        return questionDescription;
    }

    /**
     * The count is boxed, so a missing SearchCount key gives null, and unboxing that for
     * arithmetic throws NullPointerException.
     */
    public Integer getSearchCount() {
        return searchCount;
    }

    public String getSubjectNameDisp() {
        return subjectNameDisp;
    }


}
