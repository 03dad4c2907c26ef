package com.velvitec.smartstudy.repository.pojo.rffeedlistdata;

/**
 * Response of POST api/feed/list. No member is read by the code yet.
 */
public class RfFeedListData {
}
