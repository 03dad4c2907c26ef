package com.velvitec.smartstudy.repository.pojo.rfpapersetquestion;

import com.velvitec.smartstudy.repository.pojo.common.Image;

import exam.support.n03;
import exam.support.ur0;

import java.util.List;

public class RfPaperSet {

    @n03("success")
    @ur0
    public Boolean success;
    @n03("data")
    @ur0
    public List<ListModelPaperSetMaster> listModelPaperSetMaster = null;

    @n03("Images")
    @ur0
    public List<Image> images = null;

    public List<Image> getImages() {
        return images;
    }

    public List<ListModelPaperSetMaster> getListModelPaperSetMaster() {
        return listModelPaperSetMaster;
    }


    public Boolean getSuccess() {
        return success;
    }

}
