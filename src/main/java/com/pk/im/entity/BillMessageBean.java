/*
 * A party bill sent in a private chat: bill number, amount, party, payment state ("5" = paid)
 * and the sender shown on the card.
 */
package com.pk.im.entity;

public class BillMessageBean extends TUIMessageBean {
    private String rbno;
    private String rbMoney;
    private String orderCode;
    private String orderDes;
    private String payState;
    private String userName;
    private String userHeader;

    public String getRbno() {
        return rbno;
    }

    public void setRbno(String rbno) {
        this.rbno = rbno;
    }

    public String getRbMoney() {
        return rbMoney;
    }

    public void setRbMoney(String rbMoney) {
        this.rbMoney = rbMoney;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderDes() {
        return orderDes;
    }

    public void setOrderDes(String orderDes) {
        this.orderDes = orderDes;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHeader() {
        return userHeader;
    }

    public void setUserHeader(String userHeader) {
        this.userHeader = userHeader;
    }
}
