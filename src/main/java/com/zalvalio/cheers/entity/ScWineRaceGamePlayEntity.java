/*
 * One page of the plays of a room game.
 */
package com.zalvalio.cheers.entity;

import java.util.List;

public class ScWineRaceGamePlayEntity {
    public static class DataDTO {
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO {
            private String gaCode;
            private String userName;
            private String userHeader;
            private String rgbResult;
            private String createTime;

            public String getGaCode() {
                return gaCode;
            }

            public void setGaCode(String gaCode) {
                this.gaCode = gaCode;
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

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
