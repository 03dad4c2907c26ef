package com.velvitec.smartstudy.repository.pojo.myfavoritevideo;

/**
 * Response of POST api/video/favouritelist. No member is read by the code yet.
 */
public class RfMyFavoriteVideo {
}
