package com.velvitec.smartstudy.repository.RfSendOtpMsg;

/**
 * Response of GET api/Account/otp_send_mobileverification and otp_resend_mobileverification. No
 * member is read by the code yet.
 */
public class RfOtpMsg {
}
