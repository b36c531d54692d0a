/*
 * Holds a single rgCode String, which is null until setRgCode is called.
 */
package com.zalvalio.cheers.entity;

public class SaveGameBeginBody {
    private String rgCode;

    public String getRgCode() {
        return rgCode;
    }

    public void setRgCode(String rgCode) {
        this.rgCode = rgCode;
    }
}
