/*
 * Holds two coordinate strings, set together by the constructor or one at a time by the setters;
 * values are stored as given, with no parsing or checks.
 */
package com.zalvalio.cheers.event;

public class GpsEvent {
    private String infoGpsX;
    private String infoGpsY;

    public GpsEvent(String infoGpsX, String infoGpsY) {
        this.infoGpsX = infoGpsX;
        this.infoGpsY = infoGpsY;
    }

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
}
