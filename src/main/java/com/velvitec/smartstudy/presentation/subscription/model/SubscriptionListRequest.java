/*
 * Carries a request body whose "Params" key holds a list of Name/Value pairs; callers build
 * ListParamInfoMember objects with the setters and pass the list to setListParamInfoMember.
 */
package com.velvitec.smartstudy.presentation.subscription.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SubscriptionListRequest implements Serializable {

    @SerializedName("Params")
    @Expose
    public List<ListParamInfoMember> listListParamInfoMember = null;

    public List<ListParamInfoMember> getListParamInfoMember() {
        return listListParamInfoMember;
    }

    public void setListParamInfoMember(List<ListParamInfoMember> listParamInfoMember) {
        this.listListParamInfoMember = listParamInfoMember;
    }

    /**
     * Static and Serializable, since Java serialization of the outer request reaches every list
     * element.
     */
    public static class ListParamInfoMember implements Serializable {

        @SerializedName("Name")
        @Expose
        public String Name;

        @SerializedName("Value")
        @Expose
        public String Value;

        public void setName(String name) {
            Name = name;
        }

        public void setValue(String value) {
            Value = value;
        }
    }
}
