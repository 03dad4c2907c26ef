package com.velvitec.smartstudy.repository.pojo.rfpapersetold;

/**
 * Response of POST api/QuestionPaper/GetPaperSetOnlineOffline. No member is read by the code yet.
 */
public class RfPaperSetOld {
}
