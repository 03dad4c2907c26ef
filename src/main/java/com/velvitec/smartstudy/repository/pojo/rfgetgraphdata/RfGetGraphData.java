package com.velvitec.smartstudy.repository.pojo.rfgetgraphdata;

/**
 * Response of POST api/QuestionPaper/GetBoardPatternData. No member is read by the code yet.
 */
public class RfGetGraphData {
}
