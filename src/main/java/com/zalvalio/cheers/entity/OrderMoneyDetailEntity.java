/*
 * Price preview of a shop order.
 */
package com.zalvalio.cheers.entity;

public class OrderMoneyDetailEntity {
    public static class DataDTO {
        private String orderMoneyShifu;
        private String orderJifen;
        private String orderYue;
        private String orderYouhui;
        private String isVip;

        public String getOrderMoneyShifu() {
            return orderMoneyShifu;
        }

        public void setOrderMoneyShifu(String orderMoneyShifu) {
            this.orderMoneyShifu = orderMoneyShifu;
        }

        public String getOrderJifen() {
            return orderJifen;
        }

        public void setOrderJifen(String orderJifen) {
            this.orderJifen = orderJifen;
        }

        public String getOrderYue() {
            return orderYue;
        }

        public void setOrderYue(String orderYue) {
            this.orderYue = orderYue;
        }

        public String getOrderYouhui() {
            return orderYouhui;
        }

        public void setOrderYouhui(String orderYouhui) {
            this.orderYouhui = orderYouhui;
        }

        public String getIsVip() {
            return isVip;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }
    }
}
