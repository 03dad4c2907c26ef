/*
 * Acts as the envelope for a paper-download response: "FormResult" maps onto the shared FormResult
 * type and "lstResult" onto a list of this package's LstResult file entries. The list defaults to
 * null, so callers must check it before iterating.
 */
package com.velvitec.smartstudy.repository.pojo.rfpaperdownload;

import com.velvitec.smartstudy.repository.pojo.FormResult;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RfPaperDownload {

    @SerializedName("FormResult")
    @Expose
    public FormResult formResult;
    /**
     * The key begins in lowercase, unlike the "data" key of the other envelopes, and Gson matches
     * it case-sensitively, so it must equal the server key exactly.
     */
    @SerializedName("lstResult")
    @Expose
    public List<LstResult> lstResult = null;

    public FormResult getFormResult() {
        return formResult;
    }

    public List<LstResult> getLstResult() {
        return lstResult;
    }

    public void setFormResult(FormResult formResult) {
        this.formResult = formResult;
    }

    public void setLstResult(List<LstResult> lstResult) {
        this.lstResult = lstResult;
    }
}
