package com.velvitec.smartstudy.repository.pojo.rfchangepassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of POST api/Account/ChangePassword, in the FormResult shape: EntryStatus and Messages.
 */
public class RfChangepassword {

    @SerializedName("EntryStatus")
    @Expose
    private Boolean entryStatus;
    @SerializedName("Messages")
    @Expose
    private String messages;

    public Boolean getEntryStatus() {
        return entryStatus;
    }

    public String getMessages() {
        return messages;
    }
}
