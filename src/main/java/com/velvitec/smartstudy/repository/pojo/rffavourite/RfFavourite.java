/*
 * Carries two results for marking or unmarking a favourite question: a nested FormResult and a
 * top-level Status flag.
 */
package com.velvitec.smartstudy.repository.pojo.rffavourite;

import com.velvitec.smartstudy.repository.pojo.FormResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of POST api/QuestionPaper/MarkFavoriteQuestion and UnMarkFavoriteQuestions.
 */
public class RfFavourite {

    @SerializedName("FormResult")
    @Expose
    private FormResult formResult;
    /**
     * Status is read apart from FormResult, and either one is null if its key is missing.
     */
    @SerializedName("Status")
    @Expose
    private Boolean status;

    public FormResult getFormResult() {
        return formResult;
    }

    public Boolean getStatus() {
        return status;
    }
}
