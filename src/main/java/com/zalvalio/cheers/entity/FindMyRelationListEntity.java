/*
 * One page of the user's relations (follows, fans or friends): list and total.
 */
package com.zalvalio.cheers.entity;

import java.util.List;

public class FindMyRelationListEntity {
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
            private String userCode;
            private String userCode2;
            private String userName;
            private String userName2;
            private String userPhoto;
            private String userPhoto2;
            private String userTypeStr;
            private String twoWay;
            private String createTime;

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

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserName2() {
                return userName2;
            }

            public void setUserName2(String userName2) {
                this.userName2 = userName2;
            }

            public String getUserPhoto() {
                return userPhoto;
            }

            public void setUserPhoto(String userPhoto) {
                this.userPhoto = userPhoto;
            }

            public String getUserPhoto2() {
                return userPhoto2;
            }

            public void setUserPhoto2(String userPhoto2) {
                this.userPhoto2 = userPhoto2;
            }

            public String getUserTypeStr() {
                return userTypeStr;
            }

            public void setUserTypeStr(String userTypeStr) {
                this.userTypeStr = userTypeStr;
            }

            public String getTwoWay() {
                return twoWay;
            }

            public void setTwoWay(String twoWay) {
                this.twoWay = twoWay;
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
