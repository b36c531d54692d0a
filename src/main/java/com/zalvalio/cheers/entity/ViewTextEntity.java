/*
 * One CMS text (agreement, privacy policy).
 */
package com.zalvalio.cheers.entity;

public class ViewTextEntity {
    public static class DataBean {
        private String tMsg;

        public String getTMsg() {
            return tMsg;
        }

        public void setTMsg(String tMsg) {
            this.tMsg = tMsg;
        }
    }
}
