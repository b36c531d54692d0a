/*
 * Base of the chat message beans that the message list shows: send time (Unix seconds), sender
 * nickname and avatar, and whether the current user sent it.
 */
package com.pk.im.entity;

public class TUIMessageBean {
    private long msgTime;
    private String nickName;
    private String photo;
    private boolean messageSender;

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public boolean isMessageSender() {
        return messageSender;
    }

    public void setMessageSender(boolean messageSender) {
        this.messageSender = messageSender;
    }
}
