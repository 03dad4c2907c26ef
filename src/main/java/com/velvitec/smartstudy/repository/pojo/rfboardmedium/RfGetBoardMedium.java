package com.velvitec.smartstudy.repository.pojo.rfboardmedium;

/**
 * Response of GET /api/BoardMasters/GetBoardMedium. No member is read by the code yet.
 */
public class RfGetBoardMedium {
}
