/*
 * Acts as the top-level envelope for the favorite-question response: "data" becomes a list of
 * per-subject LstResult groups, each holding FavoriteQuestion items, and "success" is a nullable
 * flag. Both list levels default to null, so reaching a question through getLstResult and then
 * getMyQuestioAndAnswers needs a null check at each step.
 */
package com.velvitec.smartstudy.repository.pojo.rfmyquestionfavorite;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RfMyFavoriteQuestion {
    @SerializedName("data")
    @Expose
    public List<LstResult> lstResult = null;
    @SerializedName("success")
    @Expose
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
