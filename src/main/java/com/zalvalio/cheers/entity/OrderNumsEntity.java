/*
 * Order counts per status; the Mine tab reads toPay (orders awaiting payment) for its dot.
 */
package com.zalvalio.cheers.entity;

public class OrderNumsEntity {
    private int toPay;

    public int getToPay() {
        return toPay;
    }

    public void setToPay(int toPay) {
        this.toPay = toPay;
    }
}
