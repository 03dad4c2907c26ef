package com.velvitec.smartstudy.repository.pojo.rfpopularsearchocr;

import exam.support.n03;
import exam.support.ur0;

/**
 * There are no setters, so fields change only through the public members. searchCount is an
 * Integer and may be null, so unboxing it can throw.
 */
public class PopularSearch {

    @n03("QuestionDescription")
    @ur0
    public String questionDescription;
    @n03("QuestionAnswer")
    @ur0
    public String questionAnswer;
    @n03("SearchCount")
    @ur0
    public Integer searchCount;
    @n03("SubjectNameDisp")
    @ur0
    public String subjectNameDisp;

    public String getQuestionAnswer() {
        return questionAnswer;
    }

    public String getQuestionDescription() {
        return questionDescription;
    }

    public Integer getSearchCount() {
        return searchCount;
    }

    public String getSubjectNameDisp() {
        return subjectNameDisp;
    }


}
