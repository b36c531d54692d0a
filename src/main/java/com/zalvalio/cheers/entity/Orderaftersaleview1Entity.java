/*
 * The after-sale request of a shop order.
 */
package com.zalvalio.cheers.entity;

public class Orderaftersaleview1Entity {
    public static class DataDTO {
        private String refundCode;
        private String refundState;
        private String refundImg;
        private String afterSaleCauseStr;
        private String afterSaleMsg;
        private String refuseCause;

        public String getRefundCode() {
            return refundCode;
        }

        public void setRefundCode(String refundCode) {
            this.refundCode = refundCode;
        }

        public String getRefundState() {
            return refundState;
        }

        public void setRefundState(String refundState) {
            this.refundState = refundState;
        }

        public String getRefundImg() {
            return refundImg;
        }

        public void setRefundImg(String refundImg) {
            this.refundImg = refundImg;
        }

        public String getAfterSaleCauseStr() {
            return afterSaleCauseStr;
        }

        public void setAfterSaleCauseStr(String afterSaleCauseStr) {
            this.afterSaleCauseStr = afterSaleCauseStr;
        }

        public String getAfterSaleMsg() {
            return afterSaleMsg;
        }

        public void setAfterSaleMsg(String afterSaleMsg) {
            this.afterSaleMsg = afterSaleMsg;
        }

        public String getRefuseCause() {
            return refuseCause;
        }

        public void setRefuseCause(String refuseCause) {
            this.refuseCause = refuseCause;
        }
    }
}
