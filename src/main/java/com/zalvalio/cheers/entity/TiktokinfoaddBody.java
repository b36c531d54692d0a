/*
 * Carries the values for adding one entry: title, description, label, area code, address, GPS X
 * and Y, a video and its cover image. Each is a string with a plain getter and setter, and none is
 * required or validated by the class.
 */
package com.zalvalio.cheers.entity;

public class TiktokinfoaddBody {
    private String tiktokAddress;
    private String tiktokAreaCode;
    private String tiktokDes;
    /**
     * The coordinates are strings, so no numeric range or precision is enforced here. A malformed
     * value is stored exactly as given, and any parsing happens wherever it is read.
     */
    private String tiktokGpsX;
    private String tiktokGpsY;
    private String tiktokLabel;
    private String tiktokTitle;
    /**
     * The video and its cover image are independent fields, and nothing here requires one when the
     * other is set.
     */
    private String tiktokVideo;
    private String tiktokVideoImg;

    public String getTiktokVideoImg() {
        return tiktokVideoImg;
    }

    public void setTiktokVideoImg(String tiktokVideoImg) {
        this.tiktokVideoImg = tiktokVideoImg;
    }

    public String getTiktokVideo() {
        return tiktokVideo;
    }

    public void setTiktokVideo(String tiktokVideo) {
        this.tiktokVideo = tiktokVideo;
    }

    public String getTiktokTitle() {
        return tiktokTitle;
    }

    public void setTiktokTitle(String tiktokTitle) {
        this.tiktokTitle = tiktokTitle;
    }

    public String getTiktokDes() {
        return tiktokDes;
    }

    public void setTiktokDes(String tiktokDes) {
        this.tiktokDes = tiktokDes;
    }

    public String getTiktokLabel() {
        return tiktokLabel;
    }

    public void setTiktokLabel(String tiktokLabel) {
        this.tiktokLabel = tiktokLabel;
    }

    public String getTiktokAreaCode() {
        return tiktokAreaCode;
    }

    public void setTiktokAreaCode(String tiktokAreaCode) {
        this.tiktokAreaCode = tiktokAreaCode;
    }

    public String getTiktokAddress() {
        return tiktokAddress;
    }

    public void setTiktokAddress(String tiktokAddress) {
        this.tiktokAddress = tiktokAddress;
    }

    public String getTiktokGpsX() {
        return tiktokGpsX;
    }

    public void setTiktokGpsX(String tiktokGpsX) {
        this.tiktokGpsX = tiktokGpsX;
    }

    public String getTiktokGpsY() {
        return tiktokGpsY;
    }

    public void setTiktokGpsY(String tiktokGpsY) {
        this.tiktokGpsY = tiktokGpsY;
    }
}
