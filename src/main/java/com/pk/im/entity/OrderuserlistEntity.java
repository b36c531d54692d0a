/*
 * One page of the user's orders; an order picked from it is sent as an order card in a chat.
 */
package com.pk.im.entity;

import java.io.Serializable;
import java.util.List;

public class OrderuserlistEntity {
    public static class DataDTO {
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO implements Serializable {
            private String orderCode;
            private String orderno;
            private String orderDes;
            private String orderMoney;
            private String orderMoneyPlus;
            private String createTime;

            public String getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public String getOrderno() {
                return orderno;
            }

            public void setOrderno(String orderno) {
                this.orderno = orderno;
            }

            public String getOrderDes() {
                return orderDes;
            }

            public void setOrderDes(String orderDes) {
                this.orderDes = orderDes;
            }

            public String getOrderMoney() {
                return orderMoney;
            }

            public void setOrderMoney(String orderMoney) {
                this.orderMoney = orderMoney;
            }

            public String getOrderMoneyPlus() {
                return orderMoneyPlus;
            }

            public void setOrderMoneyPlus(String orderMoneyPlus) {
                this.orderMoneyPlus = orderMoneyPlus;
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
