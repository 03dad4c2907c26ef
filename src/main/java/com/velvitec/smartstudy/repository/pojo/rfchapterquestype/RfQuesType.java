package com.velvitec.smartstudy.repository.pojo.rfchapterquestype;

/**
 * Response of POST api/QuestionBank/GetQuestionBankUpdate and GetQuestionBankQuestionTypeUpdate. No
 * member is read by the code yet.
 */
public class RfQuesType {
}
