package com.velvitec.smartstudy.repository.pojo.rfsingledevicelogin;

/**
 * Response of POST api/Account/CheckSingleDeviceLogin. No member is read by the code yet.
 */
public class RfSingleDevicelogin {
}
