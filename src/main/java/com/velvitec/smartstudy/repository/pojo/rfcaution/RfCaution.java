package com.velvitec.smartstudy.repository.pojo.rfcaution;

import com.velvitec.smartstudy.repository.pojo.FormResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of POST api/QuestionPaper/QuestionCaution. The caution is stored when
 * getFormResult().getEntryStatus() is true.
 */
public class RfCaution {

    @SerializedName("FormResult")
    @Expose
    private FormResult formResult;

    public FormResult getFormResult() {
        return formResult;
    }
}
