/*
 * An action asked of the main screen from a chat, by name ("sendRed": send a red packet to userCode).
 */
package com.pk.im.event;

public class MessageEvent {
    private final String message;
    private String userCode;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
