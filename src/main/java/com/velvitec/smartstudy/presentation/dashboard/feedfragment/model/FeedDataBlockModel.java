package com.velvitec.smartstudy.presentation.dashboard.feedfragment.model;

/**
 * One blog card of a feed block carousel. No member is read by the code yet.
 */
public class FeedDataBlockModel {
}
