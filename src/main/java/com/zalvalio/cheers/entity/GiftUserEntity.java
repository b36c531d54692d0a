/*
 * One page of the users who received a gift: list and total.
 */
package com.zalvalio.cheers.entity;

import java.util.List;

public class GiftUserEntity {
    public static class DataDTO {
        private List<ListDTO> list;
        private int total;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class ListDTO {
            private String userName;
            private String userHeader;
            private String userTypeStr;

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

            public String getUserTypeStr() {
                return userTypeStr;
            }

            public void setUserTypeStr(String userTypeStr) {
                this.userTypeStr = userTypeStr;
            }
        }
    }
}
