/*
 * One bullet-chat lane item: host flag, sender name, text, rank, VIP flag and avatar.
 */
package com.zalvalio.cheers.entity;

public class LaneBean {
    private int type;
    private String name;
    private String text;
    private String rank;
    private String isvip;
    private String photo;

    public LaneBean(int type, String name, String text, String rank, String isvip) {
        this.type = type;
        this.name = name;
        this.text = text;
        this.rank = rank;
        this.isvip = isvip;
    }

    public LaneBean(int type, String name, String text, String rank, String isvip, String photo) {
        this.type = type;
        this.name = name;
        this.text = text;
        this.rank = rank;
        this.isvip = isvip;
        this.photo = photo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getIsvip() {
        return isvip;
    }

    public void setIsvip(String isvip) {
        this.isvip = isvip;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
