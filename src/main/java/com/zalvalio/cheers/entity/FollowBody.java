/*
 * Request body to follow a user.
 */
package com.zalvalio.cheers.entity;

public class FollowBody {
    private String userCode;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
