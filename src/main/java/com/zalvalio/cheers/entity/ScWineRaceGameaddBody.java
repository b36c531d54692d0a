/*
 * Holds two user codes, a raceno, a gaCode and a diceNum count, with plain getters and setters and
 * no checks between them.
 */
package com.zalvalio.cheers.entity;

public class ScWineRaceGameaddBody {
    private String userCode;
    private String userCode2;
    private String raceno;
    private String gaCode;
    /**
     * diceNum is a primitive int, so it reads 0 until setDiceNum is called, and any int, even a
     * negative one, is stored unchanged.
     */
    private int diceNum;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserCode2() {
        return userCode2;
    }

    public void setUserCode2(String userCode2) {
        this.userCode2 = userCode2;
    }

    public String getRaceno() {
        return raceno;
    }

    public void setRaceno(String raceno) {
        this.raceno = raceno;
    }

    public String getGaCode() {
        return gaCode;
    }

    public void setGaCode(String gaCode) {
        this.gaCode = gaCode;
    }

    public int getDiceNum() {
        return diceNum;
    }

    public void setDiceNum(int diceNum) {
        this.diceNum = diceNum;
    }
}
