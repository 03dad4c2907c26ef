/*
 * Maps a form-submission reply with an entry status, a list under "Message" and a separate string
 * under "Messages".
 */
package com.velvitec.smartstudy.repository.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FormResult {

    @SerializedName("EntryStatus")
    @Expose
    private Boolean entryStatus;
    @SerializedName("Message")
    @Expose
    private List<Object> message = null;
    @SerializedName("Messages")
    @Expose
    private String messages;

    public Boolean getEntryStatus() {
        return entryStatus;
    }

    public List<Object> getMessage() {
        return message;
    }

    public String getMessages() {
        return messages;
    }

    public void setMessage(List<Object> message) {
        this.message = message;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

}
