package com.velvitec.smartstudy.repository.pojo.rfgetcomment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of GET api/feed/commentlist: one page of a feed post's answers.
 */
public class RfGetComment {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("List")
    @Expose
    private List<GetComment> list;

    public Boolean getSuccess() {
        return success;
    }

    public List<GetComment> getList() {
        return list;
    }
}
