/*
 * One page of the replies to a timeline post: list and total.
 */
package com.zalvalio.cheers.entity;

import java.util.List;

public class ReplyListEntity {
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
            private String userCode2;
            private String userName2;
            private String userPhoto2;
            private String replyMsg;
            private String toUserName;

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

            public String getUserPhoto2() {
                return userPhoto2;
            }

            public void setUserPhoto2(String userPhoto2) {
                this.userPhoto2 = userPhoto2;
            }

            public String getReplyMsg() {
                return replyMsg;
            }

            public void setReplyMsg(String replyMsg) {
                this.replyMsg = replyMsg;
            }

            public String getToUserName() {
                return toUserName;
            }

            public void setToUserName(String toUserName) {
                this.toUserName = toUserName;
            }
        }
    }
}
