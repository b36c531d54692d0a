/*
 * One page of the user's shop orders with their goods lines.
 */
package com.zalvalio.cheers.entity;

import java.util.List;

public class MyListEntity {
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
            private String orderStatus;
            private String createTime;
            private String oOrderMoney;
            private double oOrderMoneyShifu;
            private List<OrderDetailDTO> orderDetail;

            public String getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getOOrderMoney() {
                return oOrderMoney;
            }

            public void setOOrderMoney(String oOrderMoney) {
                this.oOrderMoney = oOrderMoney;
            }

            public double getOOrderMoneyShifu() {
                return oOrderMoneyShifu;
            }

            public void setOOrderMoneyShifu(double oOrderMoneyShifu) {
                this.oOrderMoneyShifu = oOrderMoneyShifu;
            }

            public List<OrderDetailDTO> getOrderDetail() {
                return orderDetail;
            }

            public void setOrderDetail(List<OrderDetailDTO> orderDetail) {
                this.orderDetail = orderDetail;
            }

            public static class OrderDetailDTO {
                private String detailCode;
                private String gCode;
                private String gname;
                private String gimg;
                private String gOrderCount;
                private String gOrderMoney;

                public String getDetailCode() {
                    return detailCode;
                }

                public void setDetailCode(String detailCode) {
                    this.detailCode = detailCode;
                }

                public String getGCode() {
                    return gCode;
                }

                public void setGCode(String gCode) {
                    this.gCode = gCode;
                }

                public String getGname() {
                    return gname;
                }

                public void setGname(String gname) {
                    this.gname = gname;
                }

                public String getGimg() {
                    return gimg;
                }

                public void setGimg(String gimg) {
                    this.gimg = gimg;
                }

                public String getGOrderCount() {
                    return gOrderCount;
                }

                public void setGOrderCount(String gOrderCount) {
                    this.gOrderCount = gOrderCount;
                }

                public String getGOrderMoney() {
                    return gOrderMoney;
                }

                public void setGOrderMoney(String gOrderMoney) {
                    this.gOrderMoney = gOrderMoney;
                }
            }
        }
    }
}
