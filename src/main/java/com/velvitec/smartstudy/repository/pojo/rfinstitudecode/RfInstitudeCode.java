package com.velvitec.smartstudy.repository.pojo.rfinstitudecode;

/**
 * Response of POST api/institute/verifycode. No member is read by the code yet.
 */
public class RfInstitudeCode {
}
