/*
 * One page of the parties the user created or joined: list and total.
 */
package com.zalvalio.cheers.entity;

import java.util.List;

public class FindMyWineOrderEntity {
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
            private String orderCode;
            private String orderDes;
            private String orderScene;
            private double orderMoney;
            private double orderMoneyLook;
            private String orderPlayerNum;
            private int orderState;
            private String areaNames;
            private String distance;
            private String userHeader;
            private List<UserVipVoListDTO> userVipVoList;

            public String getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public String getOrderDes() {
                return orderDes;
            }

            public void setOrderDes(String orderDes) {
                this.orderDes = orderDes;
            }

            public String getOrderScene() {
                return orderScene;
            }

            public void setOrderScene(String orderScene) {
                this.orderScene = orderScene;
            }

            public double getOrderMoney() {
                return orderMoney;
            }

            public void setOrderMoney(double orderMoney) {
                this.orderMoney = orderMoney;
            }

            public double getOrderMoneyLook() {
                return orderMoneyLook;
            }

            public void setOrderMoneyLook(double orderMoneyLook) {
                this.orderMoneyLook = orderMoneyLook;
            }

            public String getOrderPlayerNum() {
                return orderPlayerNum;
            }

            public void setOrderPlayerNum(String orderPlayerNum) {
                this.orderPlayerNum = orderPlayerNum;
            }

            public int getOrderState() {
                return orderState;
            }

            public void setOrderState(int orderState) {
                this.orderState = orderState;
            }

            public String getAreaNames() {
                return areaNames;
            }

            public void setAreaNames(String areaNames) {
                this.areaNames = areaNames;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getUserHeader() {
                return userHeader;
            }

            public void setUserHeader(String userHeader) {
                this.userHeader = userHeader;
            }

            public List<UserVipVoListDTO> getUserVipVoList() {
                return userVipVoList;
            }

            public void setUserVipVoList(List<UserVipVoListDTO> userVipVoList) {
                this.userVipVoList = userVipVoList;
            }

            public static class UserVipVoListDTO {
                private String userHeader;

                public String getUserHeader() {
                    return userHeader;
                }

                public void setUserHeader(String userHeader) {
                    this.userHeader = userHeader;
                }
            }
        }
    }
}
