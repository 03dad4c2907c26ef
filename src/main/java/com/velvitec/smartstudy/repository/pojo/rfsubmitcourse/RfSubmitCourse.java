package com.velvitec.smartstudy.repository.pojo.rfsubmitcourse;

/**
 * Response of POST api/Account/UpdateUserCourse. No member is read by the code yet.
 */
public class RfSubmitCourse {
}
