/*
 * Gathers the values of one order as strings: fault code, two pictures, a video, contact name and
 * phone, area and address, a GPS pair, description, device model, two money amounts and a pay
 * flag. Nothing is parsed or validated here, so numbers, coordinates and flags are held as text.
 */
package com.zalvalio.cheers.entity;

public class OrderAddBody {
    private String orderFaultCode;
    /**
     * orderPic and orderPic2 are two independent slots; setting one never touches the other.
     */
    private String orderPic;
    private String orderPic2;
    private String orderVedio;
    private String linker;
    private String linkerMobile;
    private String areaCode;
    private String orderAddr;
    /**
     * X and Y are kept apart as text; nothing here pairs them, checks their range, or converts
     * them to numbers.
     */
    private String orderGpsX;
    private String orderGpsY;
    private String orderDes;
    private String deviceBrandModel;
    /**
     * Both amounts are strings, so no sum of orderMoney and orderMoneyPlus is computed here; any
     * total is left to the reader.
     */
    private String orderMoney;
    private String orderMoneyPlus;
    /**
     * A String rather than a boolean, so any text, or null when unset, can be stored; which text
     * means yes or no is not fixed here.
     */
    private String isPay;//是否需要收费

    public String getIsPay() {
        return isPay;
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }

    public String getOrderFaultCode() {
        return orderFaultCode;
    }

    public void setOrderFaultCode(String orderFaultCode) {
        this.orderFaultCode = orderFaultCode;
    }

    public String getOrderPic() {
        return orderPic;
    }

    public void setOrderPic(String orderPic) {
        this.orderPic = orderPic;
    }

    public String getOrderPic2() {
        return orderPic2;
    }

    public void setOrderPic2(String orderPic2) {
        this.orderPic2 = orderPic2;
    }

    public String getOrderVedio() {
        return orderVedio;
    }

    public void setOrderVedio(String orderVedio) {
        this.orderVedio = orderVedio;
    }

    public String getLinker() {
        return linker;
    }

    public void setLinker(String linker) {
        this.linker = linker;
    }

    public String getLinkerMobile() {
        return linkerMobile;
    }

    public void setLinkerMobile(String linkerMobile) {
        this.linkerMobile = linkerMobile;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getOrderAddr() {
        return orderAddr;
    }

    public void setOrderAddr(String orderAddr) {
        this.orderAddr = orderAddr;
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

    public String getOrderDes() {
        return orderDes;
    }

    public void setOrderDes(String orderDes) {
        this.orderDes = orderDes;
    }

    public String getDeviceBrandModel() {
        return deviceBrandModel;
    }

    public void setDeviceBrandModel(String deviceBrandModel) {
        this.deviceBrandModel = deviceBrandModel;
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
}
