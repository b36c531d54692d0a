/*
 * A member's chat ban changed in member management; the room updates that member's row.
 */
package com.zalvalio.cheers.event;

public class TextStatusEvent {
    private final String userCode;
    private final int textStatus;

    public TextStatusEvent(String userCode, int textStatus) {
        this.userCode = userCode;
        this.textStatus = textStatus;
    }

    public String getUserCode() {
        return userCode;
    }

    public int getTextStatus() {
        return textStatus;
    }
}
