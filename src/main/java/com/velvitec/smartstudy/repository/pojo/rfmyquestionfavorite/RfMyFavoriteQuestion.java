package com.velvitec.smartstudy.repository.pojo.rfmyquestionfavorite;

import exam.support.ApiName;
import exam.support.Exposed;

import java.util.List;

/**
 * Holds the favourites grouped per subject under "data". The list is null until set, and success
 * may be null.
 */
public class RfMyFavoriteQuestion {
    @ApiName("data")
    @Exposed
    public List<LstResult> lstResult = null;
    @ApiName("success")
    @Exposed
    public Boolean success;

    public List<LstResult> getLstResult() {
        return lstResult;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setLstResult(List<LstResult> lstResult) {
        this.lstResult = lstResult;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
