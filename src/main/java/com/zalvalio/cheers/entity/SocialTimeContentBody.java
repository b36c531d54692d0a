/*
 * Holds the same media values as the add body except the text content: image, video, video cover
 * image and video time, all strings stored and returned unchanged.
 */
package com.zalvalio.cheers.entity;

public class SocialTimeContentBody {
    private String contImg;
    private String contVideo;
    private String contVideoImg;
    /**
     * Every field starts null, so a value that was never set reads back as null.
     */
    private String contVideoTime;

    public String getContImg() {
        return contImg;
    }

    public void setContImg(String contImg) {
        this.contImg = contImg;
    }

    public String getContVideo() {
        return contVideo;
    }

    public void setContVideo(String contVideo) {
        this.contVideo = contVideo;
    }

    public String getContVideoTime() {
        return contVideoTime;
    }

    public void setContVideoTime(String contVideoTime) {
        this.contVideoTime = contVideoTime;
    }

    public String getContVideoImg() {
        return contVideoImg;
    }

    public void setContVideoImg(String contVideoImg) {
        this.contVideoImg = contVideoImg;
    }
}
