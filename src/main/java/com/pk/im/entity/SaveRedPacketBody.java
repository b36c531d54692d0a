/*
 * Body of a red-packet save request. It has the same image, amount and title string fields as
 * RedPacketMessageBean and adds userCode, but it has no receive or order code field and no base
 * class. It is a plain holder, so unset fields stay null.
 */
package com.pk.im.entity;

public class SaveRedPacketBody {
    private String redImg;
    private String redImg0;
    private String redImg1;
    private String redImg2;
    private String redMoney;

    public String getRedImg0() {
        return redImg0;
    }

    public void setRedImg0(String redImg0) {
        this.redImg0 = redImg0;
    }

    public String getRedImg1() {
        return redImg1;
    }

    public void setRedImg1(String redImg1) {
        this.redImg1 = redImg1;
    }

    public String getRedImg2() {
        return redImg2;
    }

    public void setRedImg2(String redImg2) {
        this.redImg2 = redImg2;
    }

    /**
     * Field position does not matter in Java; redTitle and userCode start null just like the
     * fields declared above the accessors.
     */
    private String redTitle;
    private String userCode;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getRedMoney() {
        return redMoney;
    }

    public void setRedMoney(String redMoney) {
        this.redMoney = redMoney;
    }

    public String getRedImg() {
        return redImg;
    }

    public void setRedImg(String redImg) {
        this.redImg = redImg;
    }

    public String getRedTitle() {
        return redTitle;
    }

    public void setRedTitle(String redTitle) {
        this.redTitle = redTitle;
    }
}
