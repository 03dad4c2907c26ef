package com.velvitec.smartstudy.repository.pojo.rfdeletefeed;

/**
 * Response of POST api/feed/delete. No member is read by the code yet.
 */
public class RfDeleteFeed {
}
