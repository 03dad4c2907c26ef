package com.velvitec.smartstudy.myassignment.servermodel;

/**
 * Response of POST api/homework/submit_homework. No member is read by the code yet.
 */
public class SubmitAssignmentResponseModel {
}
