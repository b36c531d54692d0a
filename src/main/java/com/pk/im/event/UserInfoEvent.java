/*
 * A user's avatar tapped in a chat: the main screen opens that user's home page.
 */
package com.pk.im.event;

public class UserInfoEvent {
    private final String userCode;

    public UserInfoEvent(String userCode) {
        this.userCode = userCode;
    }

    public String getUserCode() {
        return userCode;
    }
}
