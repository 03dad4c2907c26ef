/*
 * Gson reads one class option from the GetClass list. The fields have getters only.
 */
package com.velvitec.smartstudy.repository.pojo.rfclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One class choice.
 */
public class VarResult {

    /**
     * A numeric Id sits alongside the string ClassID. A missing Id reads as 0.
     */
    @SerializedName("Id")
    @Expose
    private int id;
    @SerializedName("ClassID")
    @Expose
    private String classID;
    @SerializedName("ClassName")
    @Expose
    private String className;
    /**
     * A primitive boolean, so a missing IsSelected means false.
     */
    @SerializedName("IsSelected")
    @Expose
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getClassID() {
        return classID;
    }

    public String getClassName() {
        return className;
    }

    public boolean isSelected() {
        return selected;
    }
}
