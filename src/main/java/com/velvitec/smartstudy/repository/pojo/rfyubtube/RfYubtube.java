package com.velvitec.smartstudy.repository.pojo.rfyubtube;

/**
 * Response of GET youtube/v3/videos (video data API). No member is read by the code yet.
 */
public class RfYubtube {
}
