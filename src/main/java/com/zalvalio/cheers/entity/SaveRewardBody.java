/*
 * Holds five String values (raceno, userCode2, rrMoney, payType and payFrom), each with a plain
 * getter and setter.
 */
package com.zalvalio.cheers.entity;

public class SaveRewardBody {
    private String raceno;
    private String userCode2;
    private String rrMoney;
    private String payType;
    private String payFrom;

    public String getRaceno() {
        return raceno;
    }

    public void setRaceno(String raceno) {
        this.raceno = raceno;
    }

    public String getUserCode2() {
        return userCode2;
    }

    public void setUserCode2(String userCode2) {
        this.userCode2 = userCode2;
    }

    public String getRrMoney() {
        return rrMoney;
    }

    /**
     * rrMoney is stored as text exactly as given; nothing here parses it or checks that it is
     * positive, so "0" or "-1" passes through unchanged.
     */
    public void setRrMoney(String rrMoney) {
        this.rrMoney = rrMoney;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayFrom() {
        return payFrom;
    }

    public void setPayFrom(String payFrom) {
        this.payFrom = payFrom;
    }
}
