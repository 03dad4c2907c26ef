package com.velvitec.smartstudy.repository.pojo.rfclass;

/**
 * Response of POST /api/BoardMasters/GetClass. No member is read by the code yet.
 */
public class RfClass {
}
