/*
 * Holds an order code and a reward amount, both as Strings with plain accessors; either one reads
 * back as null until its setter is called.
 */
package com.zalvalio.cheers.entity;

public class RepairorderrewardaddBody {
    private String orderCode;
    private String rewMoney;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getRewMoney() {
        return rewMoney;
    }

    public void setRewMoney(String rewMoney) {
        this.rewMoney = rewMoney;
    }
}
