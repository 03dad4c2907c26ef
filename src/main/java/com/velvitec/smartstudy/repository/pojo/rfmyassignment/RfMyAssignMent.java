package com.velvitec.smartstudy.repository.pojo.rfmyassignment;

import exam.support.ApiName;
import exam.support.Exposed;

import java.util.List;

/**
 * Response wrapper for assignments. Its list uses the key "data", while the field is named
 * rfMyAssignMentLists.
 */
public class RfMyAssignMent {
    @ApiName("data")
    @Exposed
    private List<RfMyAssignMentList> rfMyAssignMentLists = null;
    @ApiName("message")
    @Exposed
    private String message;
    @ApiName("success")
    @Exposed
    private Boolean success;

    /**
     * Returns null until setData runs or the list is filled, so check for null before iterating.
     */
    public List<RfMyAssignMentList> getData() {
        return rfMyAssignMentLists;
    }

    public String getMessage() {
        return message;
    }

    /**
     * This is a boxed Boolean and may be null. Unboxing it to boolean then throws
     * NullPointerException.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setData(List<RfMyAssignMentList> rfMyAssignMentLists) {
        this.rfMyAssignMentLists = rfMyAssignMentLists;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
