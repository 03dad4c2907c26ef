package com.velvitec.smartstudy.repository.pojo.rfcheckupdate;

/**
 * Response of POST api/Account/ApplicationVersion. No member is read by the code yet.
 */
public class RfCheckForUpdate {
}
