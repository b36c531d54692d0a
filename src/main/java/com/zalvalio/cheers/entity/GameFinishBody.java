/*
 * Carries a single rgCode string, null until set, with plain accessors.
 */
package com.zalvalio.cheers.entity;

public class GameFinishBody {

    private String rgCode;

    public String getRgCode() {
        return rgCode;
    }

    public void setRgCode(String rgCode) {
        this.rgCode = rgCode;
    }

}
