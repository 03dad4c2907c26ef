package com.velvitec.smartstudy.repository.pojo.rfverifyotp;

/**
 * Response of POST api/Account/verifyotp. No member is read by the code yet.
 */
public class RfVerifyOtp {
}
