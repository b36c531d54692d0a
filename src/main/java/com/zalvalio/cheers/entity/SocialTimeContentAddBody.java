/*
 * Holds the text, image, video, video cover image and video time of one content entry as plain
 * strings. Each value is set and read through paired accessors, with no checks or conversion.
 */
package com.zalvalio.cheers.entity;

public class SocialTimeContentAddBody {
    private String contContent;
    private String contImg;
    private String contVideo;
    private String contVideoImg;
    /**
     * Like the others, this is kept as a string, so the class never parses or checks its format,
     * and it stays null until set.
     */
    private String contVideoTime;

    public String getContContent() {
        return contContent;
    }

    public void setContContent(String contContent) {
        this.contContent = contContent;
    }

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
