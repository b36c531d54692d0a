/*
 * The RTC channel of a party and the game that runs in it.
 */
package com.zalvalio.cheers.entity;

public class ChannelInfoEntity {
    public static class DataDTO {
        private String cname;
        private String token;
        private String rgCode;
        private String gaCode;
        private String gameStep;
        private String diceNum;
        private String userCode;
        private String userName;
        private String userHeader;
        private String userCode2;
        private String userName2;
        private String userHeader2;
        private String selectType;
        private String selectType2;

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getRgCode() {
            return rgCode;
        }

        public void setRgCode(String rgCode) {
            this.rgCode = rgCode;
        }

        public String getGaCode() {
            return gaCode;
        }

        public void setGaCode(String gaCode) {
            this.gaCode = gaCode;
        }

        public String getGameStep() {
            return gameStep;
        }

        public void setGameStep(String gameStep) {
            this.gameStep = gameStep;
        }

        public String getDiceNum() {
            return diceNum;
        }

        public void setDiceNum(String diceNum) {
            this.diceNum = diceNum;
        }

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

        public String getSelectType() {
            return selectType;
        }

        public void setSelectType(String selectType) {
            this.selectType = selectType;
        }

        public String getSelectType2() {
            return selectType2;
        }

        public void setSelectType2(String selectType2) {
            this.selectType2 = selectType2;
        }
    }
}
