/*
 * Pairs a raceno with a userCode, both plain strings held as given, null until set, with no
 * validation.
 */
package com.zalvalio.cheers.entity;

public class OffDrinkingBody {

    private String raceno;
    private String userCode;

    public String getRaceno() {
        return raceno;
    }

    public void setRaceno(String raceno) {
        this.raceno = raceno;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

}
