/*
 * Holds the settings for a red packet tied to a raceno: title, image, total amount, count, type,
 * payment type and source, plus a to field. Every field except redCount is a String kept exactly
 * as given. Nothing here checks the fields against one another.
 */
package com.zalvalio.cheers.entity;

public class ScEcomOrderssaveRedBody {
    private String raceno;
    private String redTitle;
    private String redImg;
    private String redMoney;
    /**
     * redCount is a primitive int, so an object that never had setRedCount called reports 0 rather
     * than null, and a negative value is stored unchanged.
     */
    private int redCount;
    private String redType;
    private String payType;
    private String payFrom;
    private String to;

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getRaceno() {
        return raceno;
    }

    public void setRaceno(String raceno) {
        this.raceno = raceno;
    }

    public String getRedTitle() {
        return redTitle;
    }

    public void setRedTitle(String redTitle) {
        this.redTitle = redTitle;
    }

    public String getRedImg() {
        return redImg;
    }

    public void setRedImg(String redImg) {
        this.redImg = redImg;
    }

    public String getRedMoney() {
        return redMoney;
    }

    /**
     * redMoney stays text, so "10.00" comes back as "10.00" with no parsing or rounding here.
     */
    public void setRedMoney(String redMoney) {
        this.redMoney = redMoney;
    }

    public int getRedCount() {
        return redCount;
    }

    public void setRedCount(int redCount) {
        this.redCount = redCount;
    }

    public String getRedType() {
        return redType;
    }

    public void setRedType(String redType) {
        this.redType = redType;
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
