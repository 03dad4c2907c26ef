/*
 * Wraps a Gson response: a success flag, the ListModelPaperSetMaster entries from the data key,
 * and the Image objects from the Images key.
 */
package com.velvitec.smartstudy.repository.pojo.rfpapersetquestion;

import com.velvitec.smartstudy.repository.pojo.common.Image;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RfPaperSet {

    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("data")
    @Expose
    public List<ListModelPaperSetMaster> listModelPaperSetMaster = null;

    @SerializedName("Images")
    @Expose
    public List<Image> images = null;

    public List<Image> getImages() {
        return images;
    }

    public List<ListModelPaperSetMaster> getListModelPaperSetMaster() {
        return listModelPaperSetMaster;
    }


    /**
     * The flag is a boxed Boolean, so this returns null when the success key is absent, and
     * unboxing that result throws NullPointerException.
     */
    public Boolean getSuccess() {
        return success;
    }

}
