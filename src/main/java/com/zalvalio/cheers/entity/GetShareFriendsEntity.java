/*
 * One page of the users the current user invited: list and total.
 */
package com.zalvalio.cheers.entity;

import java.util.List;

public class GetShareFriendsEntity {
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
            private String userName2;
            private String userHeader2;
            private String orderSceneStr;
            private String createTime;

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

            public String getOrderSceneStr() {
                return orderSceneStr;
            }

            public void setOrderSceneStr(String orderSceneStr) {
                this.orderSceneStr = orderSceneStr;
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
