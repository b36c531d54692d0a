/*
 * Event object that carries a red-packet number, an order code, an intoInfo flag and a money
 * string. The single constructor requires all four values. Setters can change each one later;
 * nothing is checked or converted.
 */
package com.pk.im.event;

public class Billvent {
    private String orderCode;
    private boolean intoInfo;
    private String rbMoney;

    public Billvent(String rbno, String orderCode, boolean intoInfo, String rbMoney) {
        // rbno is declared further down the class, and the constructor can still assign it because
        // field order does not restrict constructor access.
        this.rbno = rbno;
        this.orderCode = orderCode;
        this.intoInfo = intoInfo;
        this.rbMoney = rbMoney;
    }



    public String getRbMoney() {
        return rbMoney;
    }

    public void setRbMoney(String rbMoney) {
        this.rbMoney = rbMoney;
    }

    public boolean isIntoInfo() {
        return intoInfo;
    }

    public void setIntoInfo(boolean intoInfo) {
        this.intoInfo = intoInfo;
    }

    private String rbno;

    public String getRbno() {
        return rbno;
    }

    public void setRbno(String rbno) {
        this.rbno = rbno;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
