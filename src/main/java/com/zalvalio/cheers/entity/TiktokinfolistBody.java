/*
 * Holds four strings, a title, GPS X, GPS Y and an area code, which are a subset of the add body's
 * fields under the same names.
 */
package com.zalvalio.cheers.entity;

public class TiktokinfolistBody {
    private String tiktokTitle;
    /**
     * The coordinates stay as text, and setting only one of X and Y is allowed, because the
     * setters never check each other.
     */
    private String tiktokGpsX;
    private String tiktokGpsY;
    private String tiktokAreaCode;

    public String getTiktokTitle() {
        return tiktokTitle;
    }

    public void setTiktokTitle(String tiktokTitle) {
        this.tiktokTitle = tiktokTitle;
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

    public String getTiktokAreaCode() {
        return tiktokAreaCode;
    }

    public void setTiktokAreaCode(String tiktokAreaCode) {
        this.tiktokAreaCode = tiktokAreaCode;
    }
}
