package com.velvitec.smartstudy.repository.pojo.rfclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of POST api/BoardMasters/GetClass: the classes of a board and medium.
 */
public class RfClass {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("data")
    @Expose
    private List<VarResult> data;

    public Boolean getSuccess() {
        return success;
    }

    public List<VarResult> getData() {
        return data;
    }
}
