/*
 * Holds one Gson-mapped response envelope: the JSON "data" array becomes a list of
 * RfMyAssignMentList rows, "message" becomes a string and "success" becomes a flag. Gson fills the
 * private fields by reflection through the @SerializedName keys, so the getters and setters only
 * serve application code.
 */
package com.velvitec.smartstudy.repository.pojo.rfmyassignment;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RfMyAssignMent {
    /**
     * Stays null when the JSON has no "data" key or holds null there, so callers of getData must
     * check for null before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<RfMyAssignMentList> rfMyAssignMentLists = null;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * A boxed Boolean, so a missing "success" key leaves null rather than false, and unboxing it
     * in a condition would throw NullPointerException.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;

    public List<RfMyAssignMentList> getData() {
        return rfMyAssignMentLists;
    }

    public String getMessage() {
        return message;
    }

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
