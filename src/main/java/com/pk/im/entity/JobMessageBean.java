/*
 * An order card sent in a private chat: order code and number, description, amounts and time.
 */
package com.pk.im.entity;

public class JobMessageBean extends TUIMessageBean {
    private String orderCode;
    private String orderno;
    private String orderDes;
    private String orderMoney;
    private String orderMoneyPlus;
    private String createTime;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getOrderDes() {
        return orderDes;
    }

    public void setOrderDes(String orderDes) {
        this.orderDes = orderDes;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getOrderMoneyPlus() {
        return orderMoneyPlus;
    }

    public void setOrderMoneyPlus(String orderMoneyPlus) {
        this.orderMoneyPlus = orderMoneyPlus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
