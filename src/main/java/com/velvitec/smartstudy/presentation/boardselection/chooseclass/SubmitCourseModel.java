package com.velvitec.smartstudy.presentation.boardselection.chooseclass;

/**
 * JSON body of POST api/Account/UpdateUserCourse. The app only logs it; no field is set by the code
 * yet.
 */
public class SubmitCourseModel {
}
