package com.velvitec.smartstudy.myassignment.model;

/**
 * JSON body of POST api/homework/get_homework_detail. No field is set by the code yet.
 */
public class MyAssignmentDetailsPost {
}
