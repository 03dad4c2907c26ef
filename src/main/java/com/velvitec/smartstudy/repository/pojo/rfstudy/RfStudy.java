package com.velvitec.smartstudy.repository.pojo.rfstudy;

/**
 * Response of POST api/study/list. No member is read by the code yet.
 */
public class RfStudy {
}
