package com.velvitec.smartstudy.repository.pojo.rfmarksolved;

/**
 * Response of POST api/samplepaper/marksolve. No member is read by the code yet.
 */
public class RfMarkSolved {
}
