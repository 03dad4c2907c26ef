package com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.model;

/**
 * An important question shown under a video. No member is read by the code yet.
 */
public class ImportantQModel {
}
