/*
 * Holds two user code strings, userCode and userCode2, each null until set and never compared or
 * checked against each other.
 */
package com.zalvalio.cheers.entity;

public class UserCodeBody {
    private String userCode;
    private String userCode2;

    public String getUserCode2() {
        return userCode2;
    }

    public void setUserCode2(String userCode2) {
        this.userCode2 = userCode2;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
