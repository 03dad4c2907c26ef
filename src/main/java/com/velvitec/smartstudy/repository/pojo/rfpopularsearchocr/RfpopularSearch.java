package com.velvitec.smartstudy.repository.pojo.rfpopularsearchocr;

import exam.support.n03;
import exam.support.ur0;

import java.util.List;

public class RfpopularSearch {

    @n03("success")
    @ur0
    public Boolean success;
    @n03("data")
    @ur0
    public List<PopularSearch> data = null;

    public List<PopularSearch> getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(List<PopularSearch> data) {
        this.data = data;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
