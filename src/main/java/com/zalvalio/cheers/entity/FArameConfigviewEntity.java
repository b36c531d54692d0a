/*
 * The user's notification settings.
 */
package com.zalvalio.cheers.entity;

public class FArameConfigviewEntity {
    public static class DataBean {
        private String noticeTask;

        public String getNoticeTask() {
            return noticeTask;
        }

        public void setNoticeTask(String noticeTask) {
            this.noticeTask = noticeTask;
        }
    }
}
