package com.velvitec.smartstudy.repository.pojo.rfVerifyOtpMsg;

/**
 * Response of GET /api/Account/verify_mobile_otp. No member is read by the code yet.
 */
public class RfVerifyMsgOtp {
}
