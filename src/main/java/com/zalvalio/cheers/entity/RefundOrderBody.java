/*
 * Carries the details of a refund or after-sale request as seven separate String fields: the
 * explanation, cause, order code, after-sale type and description, amount and screenshot. Each
 * field has a plain getter and setter with no checks. A field that was never set reads back as
 * null, and nothing ties the fields to one another.
 */
package com.zalvalio.cheers.entity;

public class RefundOrderBody {
    // refundMsg退款说明
    private String refundMsg;
    // refundCause退款原因
    private String refundCause;
    // orderCode订单编号
    private String orderCode;
    // afterSaleCause售后类型
    private String afterSaleCause;
    // afterSaleMsg售后问题描述
    private String afterSaleMsg;
    // refundMoney退款金额
    private String refundMoney;
    // refundImg截图
    private String refundImg;

    public String getRefundMsg() {
        return refundMsg;
    }

    public void setRefundMsg(String refundMsg) {
        this.refundMsg = refundMsg;
    }

    public String getRefundCause() {
        return refundCause;
    }

    public void setRefundCause(String refundCause) {
        this.refundCause = refundCause;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getAfterSaleCause() {
        return afterSaleCause;
    }

    public void setAfterSaleCause(String afterSaleCause) {
        this.afterSaleCause = afterSaleCause;
    }

    public String getAfterSaleMsg() {
        return afterSaleMsg;
    }

    public void setAfterSaleMsg(String afterSaleMsg) {
        this.afterSaleMsg = afterSaleMsg;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    /**
     * The amount is kept as text exactly as passed in, so "12.50" stays "12.50"; no parsing,
     * rounding or sign check happens in this class.
     */
    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    public String getRefundImg() {
        return refundImg;
    }

    public void setRefundImg(String refundImg) {
        this.refundImg = refundImg;
    }
}
