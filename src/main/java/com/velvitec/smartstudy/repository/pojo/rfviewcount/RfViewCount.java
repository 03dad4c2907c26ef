package com.velvitec.smartstudy.repository.pojo.rfviewcount;

/**
 * Response of POST api/feed/viewcounts. No member is read by the code yet.
 */
public class RfViewCount {
}
