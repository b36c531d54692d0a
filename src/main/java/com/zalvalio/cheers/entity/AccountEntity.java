/*
 * Reply of the withdrawable-cash call as the Observable form parses it: code and msg, with a
 * DataBean type for one cash entry of the list form.
 */
package com.zalvalio.cheers.entity;

public class AccountEntity {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
    }
}
