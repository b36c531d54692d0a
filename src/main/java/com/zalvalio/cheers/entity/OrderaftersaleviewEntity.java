/*
 * The after-sale view of a shop order and the type of one entry of its log.
 */
package com.zalvalio.cheers.entity;

public class OrderaftersaleviewEntity {
    public static class DataDTO {
        public static class ScEcomOrdersRefundLogListDTO {
            private String lgMsg;
            private String createTime;

            public String getLgMsg() {
                return lgMsg;
            }

            public void setLgMsg(String lgMsg) {
                this.lgMsg = lgMsg;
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
