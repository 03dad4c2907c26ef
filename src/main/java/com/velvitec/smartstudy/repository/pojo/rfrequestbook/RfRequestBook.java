package com.velvitec.smartstudy.repository.pojo.rfrequestbook;

/**
 * Response of POST api/bookrequest/add. No member is read by the code yet.
 */
public class RfRequestBook {
}
