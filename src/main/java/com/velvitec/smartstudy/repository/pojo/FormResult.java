package com.velvitec.smartstudy.repository.pojo;

import exam.support.Exposed;
import exam.support.JsonName;

import java.util.List;

/**
 * "Message" is a list of untyped objects, while "Messages" is a single string. entryStatus is
 * boxed, may be null, and has no setter.
 */
public class FormResult {

    @JsonName("EntryStatus")
    @Exposed
    private Boolean entryStatus;
    @JsonName("Message")
    @Exposed
    private List<Object> message = null;
    @JsonName("Messages")
    @Exposed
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
