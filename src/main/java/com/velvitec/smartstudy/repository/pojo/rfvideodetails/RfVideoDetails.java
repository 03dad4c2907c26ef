package com.velvitec.smartstudy.repository.pojo.rfvideodetails;

/**
 * Response of POST api/video/byseries. No member is read by the code yet.
 */
public class RfVideoDetails {
}
