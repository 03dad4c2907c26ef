package com.velvitec.smartstudy.repository.pojo.rfclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One class choice.
 */
public class VarResult {

    @SerializedName("Id")
    @Expose
    private int id;
    @SerializedName("ClassName")
    @Expose
    private String className;
    @SerializedName("IsSelected")
    @Expose
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getClassName() {
        return className;
    }

    public boolean isSelected() {
        return selected;
    }
}
