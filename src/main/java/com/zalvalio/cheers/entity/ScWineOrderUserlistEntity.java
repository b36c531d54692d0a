/*
 * One page of the applicants and members of a party: list and total.
 */
package com.zalvalio.cheers.entity;

import java.util.List;

public class ScWineOrderUserlistEntity {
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
            private String ouCode;
            private String userCode;
            private String userName;
            private String userHeader;
            private String userTypeStr;
            private String applyMsg;
            private String checkState;
            private String ouType;

            public String getOuCode() {
                return ouCode;
            }

            public void setOuCode(String ouCode) {
                this.ouCode = ouCode;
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

            public String getUserTypeStr() {
                return userTypeStr;
            }

            public void setUserTypeStr(String userTypeStr) {
                this.userTypeStr = userTypeStr;
            }

            public String getApplyMsg() {
                return applyMsg;
            }

            public void setApplyMsg(String applyMsg) {
                this.applyMsg = applyMsg;
            }

            public String getCheckState() {
                return checkState;
            }

            public void setCheckState(String checkState) {
                this.checkState = checkState;
            }

            public String getOuType() {
                return ouType;
            }

            public void setOuType(String ouType) {
                this.ouType = ouType;
            }
        }
    }
}
