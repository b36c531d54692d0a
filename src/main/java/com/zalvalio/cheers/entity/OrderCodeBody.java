/*
 * Request body naming one shop order, with the payment type where a payment is asked.
 */
package com.zalvalio.cheers.entity;

public class OrderCodeBody {
    private String orderCode;
    private String payType;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
