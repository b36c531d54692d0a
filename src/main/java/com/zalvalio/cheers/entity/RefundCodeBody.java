/*
 * Request body naming one after-sale request.
 */
package com.zalvalio.cheers.entity;

public class RefundCodeBody {
    private String refundCode;

    public String getRefundCode() {
        return refundCode;
    }

    public void setRefundCode(String refundCode) {
        this.refundCode = refundCode;
    }
}
