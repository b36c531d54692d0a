/*
 * Unread counts of friend messages and system notices.
 */
package com.zalvalio.cheers.entity;

public class NoticeNumsEntity {
    public static class DataDTO {
        private int friendNums;
        private int systemNums;

        public int getFriendNums() {
            return friendNums;
        }

        public void setFriendNums(int friendNums) {
            this.friendNums = friendNums;
        }

        public int getSystemNums() {
            return systemNums;
        }

        public void setSystemNums(int systemNums) {
            this.systemNums = systemNums;
        }
    }
}
