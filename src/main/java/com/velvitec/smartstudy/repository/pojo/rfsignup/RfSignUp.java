package com.velvitec.smartstudy.repository.pojo.rfsignup;

/**
 * Response of POST api/Account/Signup_New. No member is read by the code yet.
 */
public class RfSignUp {
}
