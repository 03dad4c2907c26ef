package com.velvitec.smartstudy.repository.pojo.rfdeviceregister;

/**
 * Response of POST api/Account/DeviceRegisterV2. No member is read by the code yet.
 */
public class RfDeviceRegister {
}
