/*
 * Collects the values for one order request as sixteen mutable properties that callers fill
 * through setters and read back through getters, with no logic between them. Every property except
 * orderPlayerNum is a String. Numeric-looking values such as orderMoney, orderTimeLength and the
 * GPS coordinates are therefore carried as text and stored exactly as given, with no parsing or
 * range check.
 */
package com.zalvalio.cheers.entity;

public class AddWineOrderBody {

    /**
     * A String here, while AddWineOrderEntity.DataDTO types areaCode as Object, so the two classes
     * share the name but not the type.
     */
    private String areaCode;
    private String orderCode;
    private String lookIsCharge;
    private String orderDes;
    private String orderScene;
    private String  orderBeginTime;
    /**
     * Text here but an int in AddWineOrderEntity.DataDTO; a duration of 90 is the String "90" in
     * this class and the int 90 there.
     */
    private String orderTimeLength;
    /**
     * The only primitive field: it reads 0 until set, so an unset player count cannot be told
     * apart from an explicit zero.
     */
    private int orderPlayerNum;
    private String orderBackimg;
    private String orderIsCharge;
    /**
     * orderMoney and orderMoneyLook are Strings here but doubles in AddWineOrderEntity.DataDTO.
     * Converting between the two forms is left to whatever builds or reads these objects.
     */
    private String orderMoney;
    private String orderMoneyLook;
    private String orderIsLook;
    private String orderIsCheck;
    /**
     * The two coordinates are paired by name only; nothing checks that both are set or that either
     * parses as a number.
     */
    private String orderGpsX;
    private String orderGpsY;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getLookIsCharge() {
        return lookIsCharge;
    }

    public void setLookIsCharge(String lookIsCharge) {
        this.lookIsCharge = lookIsCharge;
    }

    public String getOrderDes() {
        return orderDes;
    }

    public void setOrderDes(String orderDes) {
        this.orderDes = orderDes;
    }

    public String getOrderScene() {
        return orderScene;
    }

    public void setOrderScene(String orderScene) {
        this.orderScene = orderScene;
    }

    public String getOrderBeginTime() {
        return orderBeginTime;
    }

    public void setOrderBeginTime(String orderBeginTime) {
        this.orderBeginTime = orderBeginTime;
    }

    public String getOrderTimeLength() {
        return orderTimeLength;
    }

    public void setOrderTimeLength(String orderTimeLength) {
        this.orderTimeLength = orderTimeLength;
    }

    public int getOrderPlayerNum() {
        return orderPlayerNum;
    }

    public void setOrderPlayerNum(int orderPlayerNum) {
        this.orderPlayerNum = orderPlayerNum;
    }

    public String getOrderBackimg() {
        return orderBackimg;
    }

    public void setOrderBackimg(String orderBackimg) {
        this.orderBackimg = orderBackimg;
    }

    public String getOrderIsCharge() {
        return orderIsCharge;
    }

    public void setOrderIsCharge(String orderIsCharge) {
        this.orderIsCharge = orderIsCharge;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getOrderMoneyLook() {
        return orderMoneyLook;
    }

    public void setOrderMoneyLook(String orderMoneyLook) {
        this.orderMoneyLook = orderMoneyLook;
    }

    public String getOrderIsLook() {
        return orderIsLook;
    }

    public void setOrderIsLook(String orderIsLook) {
        this.orderIsLook = orderIsLook;
    }

    public String getOrderIsCheck() {
        return orderIsCheck;
    }

    public void setOrderIsCheck(String orderIsCheck) {
        this.orderIsCheck = orderIsCheck;
    }

    public String getOrderGpsX() {
        return orderGpsX;
    }

    public void setOrderGpsX(String orderGpsX) {
        this.orderGpsX = orderGpsX;
    }

    public String getOrderGpsY() {
        return orderGpsY;
    }

    public void setOrderGpsY(String orderGpsY) {
        this.orderGpsY = orderGpsY;
    }
}
