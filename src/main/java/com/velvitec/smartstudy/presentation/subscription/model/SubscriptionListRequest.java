package com.velvitec.smartstudy.presentation.subscription.model;

import exam.support.Exposed;
import exam.support.JsonName;

import java.io.Serializable;
import java.util.List;

/**
 * Request body for the subscription list call. It is sent as a "Params" array of Name/Value pairs,
 * and the list stays null until it is set.
 */
public class SubscriptionListRequest implements Serializable {

    @JsonName("Params")
    @Exposed
    public List<ListParamInfoMember> listListParamInfoMember = null;

    public List<ListParamInfoMember> getListParamInfoMember() {
        return listListParamInfoMember;
    }

    public void setListParamInfoMember(List<ListParamInfoMember> listParamInfoMember) {
        this.listListParamInfoMember = listParamInfoMember;
    }

    /**
     * One Name/Value pair in the request. Both fields are strings, so any number is sent in text
     * form.
     */
    public static class ListParamInfoMember implements Serializable {

        @JsonName("Name")
        @Exposed
        public String Name;

        @JsonName("Value")
        @Exposed
        public String Value;

        public void setName(String name) {
            Name = name;
        }

        public void setValue(String value) {
            Value = value;
        }
    }
}
