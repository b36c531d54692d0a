/*
 * Request body of the Alipay withdrawal call: the amount to withdraw.
 */
package com.zalvalio.cheers.entity;

public class AlipayextractBody {
    private String moneyNum;

    public String getMoneyNum() {
        return moneyNum;
    }

    public void setMoneyNum(String moneyNum) {
        this.moneyNum = moneyNum;
    }
}
