/*
 * Chat message type that adds race-order details to the base TUIMessageBean: description, race
 * number, order code, order number, user avatar and user name. Every accessor only stores or
 * returns its field, with no checks. Fields that are never set stay null, so display code has to
 * handle null itself.
 */
package com.pk.im.entity;

public class RaceMessageBean extends TUIMessageBean{
    private String orderDes;
    private String raceNo;
    private String orderCode;
    private String userHeader;
    private String userName;
    /**
     * Stored separately from orderCode; setting one never changes the other.
     */
    private String orderno;

    public String getUserHeader() {
        return userHeader;
    }

    public void setUserHeader(String userHeader) {
        this.userHeader = userHeader;
    }

    public String getOrderDes() {
        return orderDes;
    }

    public void setOrderDes(String orderDes) {
        this.orderDes = orderDes;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRaceNo() {
        return raceNo;
    }

    public void setRaceNo(String raceNo) {
        this.raceNo = raceNo;
    }
}
