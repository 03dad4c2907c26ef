package com.velvitec.smartstudy.repository.pojo.rftextbookchaptersolution;

/**
 * Response of POST api/TextBookChapterTopic/chapterlist. No member is read by the code yet.
 */
public class RfChapterSolution {
}
