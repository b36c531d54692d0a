/*
 * Pairs an order number with a user code, both Strings with plain accessors and no checks; an
 * unset field reads back as null.
 */
package com.zalvalio.cheers.entity;

public class SaveTextStatusBody {
    // orderno:订单号
    private String orderno;
    // userCode:用户编码
    private String userCode;

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
