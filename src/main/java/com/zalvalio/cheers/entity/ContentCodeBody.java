/*
 * Request body naming one timeline post.
 */
package com.zalvalio.cheers.entity;

public class ContentCodeBody {
    private String contentCode;

    public String getContentCode() {
        return contentCode;
    }

    public void setContentCode(String contentCode) {
        this.contentCode = contentCode;
    }
}
