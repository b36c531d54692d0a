/*
 * Reply of the join call: the party, its host and, when a payment is due, the amount.
 */
package com.zalvalio.cheers.entity;

public class OrderUseraddScWineOrderEntity {
    public static class DataDTO {
        private String orderno;
        private String orderNo;
        private String orderCode;
        private String userCode;
        private String ouType;
        private String payMoney;

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public String getOuType() {
            return ouType;
        }

        public void setOuType(String ouType) {
            this.ouType = ouType;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }
    }
}
