/*
 * Wraps a Gson response for popular searches: a success flag and the PopularSearch list from the
 * data key, both replaceable through setters.
 */
package com.velvitec.smartstudy.repository.pojo.rfpopularsearchocr;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RfpopularSearch {

    @SerializedName("success")
    @Expose
    public Boolean success;
    /**
     * The list starts null and stays null when the data key is absent, so callers check it before
     * iterating.
     */
    @SerializedName("data")
    @Expose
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
