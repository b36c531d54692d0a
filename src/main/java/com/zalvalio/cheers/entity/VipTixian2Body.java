/*
 * Plain holder of two String values, moneyNum and openId, set and read with no parsing or checks.
 */
package com.zalvalio.cheers.entity;

public class VipTixian2Body {
    private String moneyNum;
    private String openId;

    public String getMoneyNum() {
        return moneyNum;
    }

    public void setMoneyNum(String moneyNum) {
        this.moneyNum = moneyNum;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
