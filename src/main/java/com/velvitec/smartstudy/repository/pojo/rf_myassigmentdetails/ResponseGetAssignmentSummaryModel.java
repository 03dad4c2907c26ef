package com.velvitec.smartstudy.repository.pojo.rf_myassigmentdetails;

/**
 * Response of POST api/homework/get_homework_detail. No member is read by the code yet.
 */
public class ResponseGetAssignmentSummaryModel {
}
