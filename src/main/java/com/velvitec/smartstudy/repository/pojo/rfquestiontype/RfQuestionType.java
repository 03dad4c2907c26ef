package com.velvitec.smartstudy.repository.pojo.rfquestiontype;

/**
 * Response of POST api/QuestionBank/GetQuestionBank_QuestionType. No member is read by the code
 * yet.
 */
public class RfQuestionType {
}
