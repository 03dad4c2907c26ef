/*
 * Wraps a Gson response: a success flag and the ListPaperSetBySubject entries found under the
 * ListPaperSetBySubject key.
 */
package com.velvitec.smartstudy.repository.pojo.rfpaperyear;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RfPaperYear {

    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("ListPaperSetBySubject")
    @Expose
    public List<ListPaperSetBySubject> listPaperSetBySubject = null;

    public List<ListPaperSetBySubject> getListPaperSetBySubject() {
        return listPaperSetBySubject;
    }


    /**
     * Returns null rather than false when the success key is missing.
     */
    public Boolean getSuccess() {
        return success;
    }


}
