/*
 * Request body with the return shipment of an order: courier company and tracking number.
 */
package com.zalvalio.cheers.entity;

public class SaveTrackNumberBody {
    private String orderCode;
    private String backHuoCompany;
    private String backHuoCode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getBackHuoCompany() {
        return backHuoCompany;
    }

    public void setBackHuoCompany(String backHuoCompany) {
        this.backHuoCompany = backHuoCompany;
    }

    public String getBackHuoCode() {
        return backHuoCode;
    }

    public void setBackHuoCode(String backHuoCode) {
        this.backHuoCode = backHuoCode;
    }
}
