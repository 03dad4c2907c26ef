package com.velvitec.smartstudy.repository.pojo.rfupdateinstitudecode;

/**
 * Response of GET api/Account/updateuserinstitutedetails. No member is read by the code yet.
 */
public class RfUpdateInstitudeCode {
}
