/*
 * Pairs an rgCode with an rgbResult, both Strings kept as given with no checks; unset fields read
 * back as null.
 */
package com.zalvalio.cheers.entity;

public class SaveSelectGameBody {
    private String rgCode;
    private String rgbResult;

    public String getRgCode() {
        return rgCode;
    }

    public void setRgCode(String rgCode) {
        this.rgCode = rgCode;
    }

    public String getRgbResult() {
        return rgbResult;
    }

    public void setRgbResult(String rgbResult) {
        this.rgbResult = rgbResult;
    }
}
