package com.velvitec.smartstudy.repository.pojo.rfchaptertype;

/**
 * Response of POST api/QuestionBank/GetQuestionBank_ChapterId. No member is read by the code yet.
 */
public class RfChapterType {
}
