package com.velvitec.smartstudy.repository.pojo.common;

/**
 * One element of the "Images" list of a paper set; stored by DatabaseManager.insertImage. No member
 * is read by the code yet.
 */
public class Image {
}
