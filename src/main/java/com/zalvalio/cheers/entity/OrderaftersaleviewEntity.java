/*
 * The after-sale view of a shop order: its log, newest first, and the type of one log entry.
 */
package com.zalvalio.cheers.entity;

import java.util.List;

public class OrderaftersaleviewEntity {
    public static class DataDTO {
        private List<ScEcomOrdersRefundLogListDTO> scEcomOrdersRefundLogList;

        public List<ScEcomOrdersRefundLogListDTO> getScEcomOrdersRefundLogList() {
            return scEcomOrdersRefundLogList;
        }

        public void setScEcomOrdersRefundLogList(List<ScEcomOrdersRefundLogListDTO> scEcomOrdersRefundLogList) {
            this.scEcomOrdersRefundLogList = scEcomOrdersRefundLogList;
        }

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
