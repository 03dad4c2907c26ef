package com.velvitec.smartstudy.presentation.dashboard.feedfragment.model;

/**
 * One video card of a feed video carousel. No member is read by the code yet.
 */
public class FeedDataVideoModel {
}
