/*
 * One player's play in a round of game 4.
 */
package com.zalvalio.cheers.entity;

public class ScWineRaceGamePlaylist2Entity {
    public static class DataDTO {
        private String userCode;
        private String userName;
        private String userHeader;
        private String rgbResult;
        private String rgbIsWin;
        private String rgbNo;
        private String createTime;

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
    }
}
