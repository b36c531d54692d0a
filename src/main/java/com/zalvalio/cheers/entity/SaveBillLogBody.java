/*
 * Request body to pay a bill (rbno) with gold beans (payFrom "2").
 */
package com.zalvalio.cheers.entity;

public class SaveBillLogBody {
    private String rbno;
    private String payFrom;

    public String getRbno() {
        return rbno;
    }

    public void setRbno(String rbno) {
        this.rbno = rbno;
    }

    public String getPayFrom() {
        return payFrom;
    }

    public void setPayFrom(String payFrom) {
        this.payFrom = payFrom;
    }
}
