/*
 * Pairs an order number with a textStatus String; the status is free text, so no set of allowed
 * values is enforced here.
 */
package com.zalvalio.cheers.entity;

public class SaveTextStatusAllBody {
    private String orderno;
    private String textStatus;

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getTextStatus() {
        return textStatus;
    }

    public void setTextStatus(String textStatus) {
        this.textStatus = textStatus;
    }
}
