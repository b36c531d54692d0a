/*
 * Request body naming one party by its orderno.
 */
package com.zalvalio.cheers.entity;

public class OrdernoBody {
    private String orderno;

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }
}
