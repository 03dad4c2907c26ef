package com.velvitec.smartstudy.repository.pojo.rfVideoViewCount;

/**
 * Response of POST api/video/viewcount. No member is read by the code yet.
 */
public class RfVideoViewCount {
}
