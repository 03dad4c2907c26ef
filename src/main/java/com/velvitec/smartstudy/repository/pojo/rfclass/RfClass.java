package com.velvitec.smartstudy.repository.pojo.rfclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of POST api/BoardMasters/GetClass: the classes of a board and medium.
 */
public class RfClass {

    @SerializedName("data")
    @Expose
    private List<VarResult> data;

    public List<VarResult> getData() {
        return data;
    }
}
