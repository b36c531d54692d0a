/*
 * Mutable bean of five string fields, each with a plain getter and setter and no constructor
 * logic. Every field stays null until its setter runs, and setters store values as given without
 * checks, so a caller must fill each field it needs before the object is used.
 */
package com.zalvalio.cheers.event;

public class InfoSaveBody {
    private String infoGpsX;
    private String infoGpsY;
    private String areaCode;
    private String infoAddr;
    private String infoFrom;

    public String getInfoGpsX() {
        return infoGpsX;
    }

    public void setInfoGpsX(String infoGpsX) {
        this.infoGpsX = infoGpsX;
    }

    public String getInfoGpsY() {
        return infoGpsY;
    }

    public void setInfoGpsY(String infoGpsY) {
        this.infoGpsY = infoGpsY;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getInfoAddr() {
        return infoAddr;
    }

    public void setInfoAddr(String infoAddr) {
        this.infoAddr = infoAddr;
    }

    public String getInfoFrom() {
        return infoFrom;
    }

    public void setInfoFrom(String infoFrom) {
        this.infoFrom = infoFrom;
    }
}
