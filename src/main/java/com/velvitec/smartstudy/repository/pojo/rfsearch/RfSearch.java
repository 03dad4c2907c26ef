package com.velvitec.smartstudy.repository.pojo.rfsearch;

/**
 * Response of POST api/ocr/list. No member is read by the code yet.
 */
public class RfSearch {
}
