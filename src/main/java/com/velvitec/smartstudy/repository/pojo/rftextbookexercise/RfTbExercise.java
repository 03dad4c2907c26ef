package com.velvitec.smartstudy.repository.pojo.rftextbookexercise;

/**
 * Response of POST api/TextBookChapterTopic/excerciselist. No member is read by the code yet.
 */
public class RfTbExercise {
}
