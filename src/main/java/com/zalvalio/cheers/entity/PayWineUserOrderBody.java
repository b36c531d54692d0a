/*
 * Request body to pay the entry of a party with gold beans.
 */
package com.zalvalio.cheers.entity;

public class PayWineUserOrderBody {
    private String orderno;
    private String payMoney;

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }
}
