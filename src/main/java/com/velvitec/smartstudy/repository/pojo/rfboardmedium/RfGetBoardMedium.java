package com.velvitec.smartstudy.repository.pojo.rfboardmedium;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of GET api/BoardMasters/GetBoardMedium: the board and medium pairs.
 */
public class RfGetBoardMedium {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("data")
    @Expose
    private List<LstBoardMediumInfoMember> data;

    public Boolean getSuccess() {
        return success;
    }

    public List<LstBoardMediumInfoMember> getData() {
        return data;
    }
}
