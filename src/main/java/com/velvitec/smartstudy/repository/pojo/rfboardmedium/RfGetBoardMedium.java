package com.velvitec.smartstudy.repository.pojo.rfboardmedium;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of GET api/BoardMasters/GetBoardMedium: the board and medium pairs.
 */
public class RfGetBoardMedium {

    @SerializedName("data")
    @Expose
    private List<LstBoardMediumInfoMember> data;

    public List<LstBoardMediumInfoMember> getData() {
        return data;
    }
}
