/*
 * Badge of the parties waiting for the host's review: count and read flag.
 */
package com.zalvalio.cheers.entity;

public class CheckOrderNumEntity {
    private String check;
    private String isRead;

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }
}
