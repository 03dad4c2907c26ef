package com.velvitec.smartstudy.repository.pojo.rfcommunitystats;

/**
 * Response of POST api/feed/userfeedlist. No member is read by the code yet.
 */
public class RfCommunityStats {
}
