package com.velvitec.smartstudy.repository.pojo.rfsamplepaperbysub;

/**
 * Response of POST api/SamplePaper/list_by_subject and api/Practice/GetQuestionByPaperSet. No
 * member is read by the code yet.
 */
public class RfSamplePaperBySubject {
}
