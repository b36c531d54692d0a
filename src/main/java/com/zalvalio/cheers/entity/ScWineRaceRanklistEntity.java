/*
 * One page of the spending ranking of a party room.
 */
package com.zalvalio.cheers.entity;

import java.util.List;

public class ScWineRaceRanklistEntity {
    public static class DataDTO {
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO {
            private String userCode;
            private String userName;
            private String userHeader;
            private String totalConsume;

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

            public String getTotalConsume() {
                return totalConsume;
            }

            public void setTotalConsume(String totalConsume) {
                this.totalConsume = totalConsume;
            }
        }
    }
}
