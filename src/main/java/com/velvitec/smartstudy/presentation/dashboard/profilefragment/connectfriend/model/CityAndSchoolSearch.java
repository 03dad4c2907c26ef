package com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the city or school search. type "city" opens the school chooser next.
 */
public class CityAndSchoolSearch {

    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Id")
    @Expose
    private int id;
    @SerializedName("Type")
    @Expose
    private String type;

    public CityAndSchoolSearch(String name, int id, String type) {
        this.name = name;
        this.id = id;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
