/*
 * One page of the friend requests sent to the user: list and total.
 */
package com.zalvalio.cheers.entity;

import java.util.List;

public class ScSocialRelationApplylistEntity {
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
            private String applyCode;
            private String userName2;
            private String userHeader2;
            private String userTypeStr2;

            public String getApplyCode() {
                return applyCode;
            }

            public void setApplyCode(String applyCode) {
                this.applyCode = applyCode;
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

            public String getUserTypeStr2() {
                return userTypeStr2;
            }

            public void setUserTypeStr2(String userTypeStr2) {
                this.userTypeStr2 = userTypeStr2;
            }
        }
    }
}
