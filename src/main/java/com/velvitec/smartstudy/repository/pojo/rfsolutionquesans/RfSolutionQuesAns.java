package com.velvitec.smartstudy.repository.pojo.rfsolutionquesans;

/**
 * Response of POST api/TextBookChapterTopic/questionlist. No member is read by the code yet.
 */
public class RfSolutionQuesAns {
}
