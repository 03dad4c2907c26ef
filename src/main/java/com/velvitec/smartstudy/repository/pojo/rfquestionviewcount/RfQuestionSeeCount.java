package com.velvitec.smartstudy.repository.pojo.rfquestionviewcount;

/**
 * Response of POST api/TextBookChapterTopic/viewscount. No member is read by the code yet.
 */
public class RfQuestionSeeCount {
}
