/*
 * Request body to receive a private red packet.
 */
package com.pk.im.entity;

public class RedOrderCodeBody {
    private String orderCode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
