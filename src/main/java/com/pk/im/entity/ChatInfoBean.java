/*
 * Serializable holder for the two sides of one chat, each with a name and a photo, plus from and
 * to values, a race number and an identity id. It has no logic: each getter returns exactly what
 * its setter last stored. All fields except identityid start null, and because the class
 * implements Serializable, its instances can go through Java serialization as a whole.
 */
package com.pk.im.entity;

import java.io.Serializable;

public class ChatInfoBean implements Serializable {
    private String raceNo;
    /**
     * Starts at 0 when no setter is called, since an int field cannot be null.
     */
    private int identityid=0;
    private String fromphoto;//自己的头像
    private String fromname;//自己的名字
    private String tophoto;//对方头像
    private String toname;//对方名子
    /**
     * Kept apart from the name and photo fields above; nothing here checks or links the from and
     * to values.
     */
    private String from;
    private String to;

    public String getRaceNo() {
        return raceNo;
    }

    public void setRaceNo(String raceNo) {
        this.raceNo = raceNo;
    }

    public int getIdentityid() {
        return identityid;
    }

    public void setIdentityid(int identityid) {
        this.identityid = identityid;
    }

    public String getFromphoto() {
        return fromphoto;
    }

    public void setFromphoto(String fromphoto) {
        this.fromphoto = fromphoto;
    }

    public String getFromname() {
        return fromname;
    }

    public void setFromname(String fromname) {
        this.fromname = fromname;
    }

    public String getTophoto() {
        return tophoto;
    }

    public void setTophoto(String tophoto) {
        this.tophoto = tophoto;
    }

    public String getToname() {
        return toname;
    }

    public void setToname(String toname) {
        this.toname = toname;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
