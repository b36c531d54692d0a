/*
 * One round of the 1-v-1 choice game (game 4): both players with their pick, result and win flag.
 */
package com.zalvalio.cheers.entity;

public class Game4Entity {
    private String userCode;
    private String userName;
    private String userHeader;
    private String rgbResult;
    private String rgbIsWin;
    private String rgbNo;
    private String createTime;
    private String userCode2;
    private String userName2;
    private String userHeader2;
    private String rgbResult2;
    private String rgbIsWin2;
    private String rgbNo2;
    private String createTime2;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHeader() {
        return userHeader;
    }

    public void setUserHeader(String userHeader) {
        this.userHeader = userHeader;
    }

    public String getRgbResult() {
        return rgbResult;
    }

    public void setRgbResult(String rgbResult) {
        this.rgbResult = rgbResult;
    }

    public String getRgbIsWin() {
        return rgbIsWin;
    }

    public void setRgbIsWin(String rgbIsWin) {
        this.rgbIsWin = rgbIsWin;
    }

    public String getRgbNo() {
        return rgbNo;
    }

    public void setRgbNo(String rgbNo) {
        this.rgbNo = rgbNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserCode2() {
        return userCode2;
    }

    public void setUserCode2(String userCode2) {
        this.userCode2 = userCode2;
    }

    public String getUserName2() {
        return userName2;
    }

    public void setUserName2(String userName2) {
        this.userName2 = userName2;
    }

    public String getUserHeader2() {
        return userHeader2;
    }

    public void setUserHeader2(String userHeader2) {
        this.userHeader2 = userHeader2;
    }

    public String getRgbResult2() {
        return rgbResult2;
    }

    public void setRgbResult2(String rgbResult2) {
        this.rgbResult2 = rgbResult2;
    }

    public String getRgbIsWin2() {
        return rgbIsWin2;
    }

    public void setRgbIsWin2(String rgbIsWin2) {
        this.rgbIsWin2 = rgbIsWin2;
    }

    public String getRgbNo2() {
        return rgbNo2;
    }

    public void setRgbNo2(String rgbNo2) {
        this.rgbNo2 = rgbNo2;
    }

    public String getCreateTime2() {
        return createTime2;
    }

    public void setCreateTime2(String createTime2) {
        this.createTime2 = createTime2;
    }
}
