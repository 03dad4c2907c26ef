package com.velvitec.smartstudy.repository.pojo.rfpaperyear;

import exam.support.n03;
import exam.support.ur0;

import java.util.List;

public class RfPaperYear {

    @n03("success")
    @ur0
    public Boolean success;
    @n03("ListPaperSetBySubject")
    @ur0
    public List<ListPaperSetBySubject> listPaperSetBySubject = null;

    public List<ListPaperSetBySubject> getListPaperSetBySubject() {
        return listPaperSetBySubject;
    }


    public Boolean getSuccess() {
        return success;
    }


}
