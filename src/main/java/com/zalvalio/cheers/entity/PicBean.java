/*
 * One picture slot of a picture grid: state 1 is the add button, 0 an uploaded picture.
 */
package com.zalvalio.cheers.entity;

public class PicBean {
    private int state;
    private String path;
    private String contVideoImg;

    public PicBean(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getContVideoImg() {
        return contVideoImg;
    }

    public void setContVideoImg(String contVideoImg) {
        this.contVideoImg = contVideoImg;
    }
}
