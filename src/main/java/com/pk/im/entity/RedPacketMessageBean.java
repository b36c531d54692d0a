/*
 * Red-packet chat message built on TUIMessageBean. It holds a receive value, a main image and
 * three numbered images, an amount, a title, an order code and the other party's nickname, all as
 * strings. There is no logic: each getter returns what its setter stored, or null if it was never
 * set. Its money, title and receive values match the string parameters of onRedPacket in
 * OnItemImageClickListener.
 */
package com.pk.im.entity;

public class RedPacketMessageBean extends TUIMessageBean {
    /**
     * Kept as a String like every other field here, so any parsing or comparison falls to callers.
     */
    private String receive;
    private String redImg;
    /**
     * redImg0 to redImg2 are three independent slots next to redImg; nothing ties them together or
     * requires any of them to be filled.
     */
    private String redImg0;
    private String redImg1;
    private String redImg2;
    private String redMoney;
    private String redTitle;
    private String orderCode;
    /**
     * Nickname of the other party of the chat, shown as the receiver of a sent red packet.
     */
    private String toNickName;

    public String getToNickName() {
        return toNickName;
    }

    public void setToNickName(String toNickName) {
        this.toNickName = toNickName;
    }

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

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getReceive() {
        return receive;
    }

    public void setReceive(String receive) {
        this.receive = receive;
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

    public void setRedMoney(String redMoney) {
        this.redMoney = redMoney;
    }

    public String getRedTitle() {
        return redTitle;
    }

    public void setRedTitle(String redTitle) {
        this.redTitle = redTitle;
    }
}
