/*
 * Reply of the refund view call as the Observable form parses it.
 */
package com.zalvalio.cheers.entity;

public class RefundViewEntity {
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
}
