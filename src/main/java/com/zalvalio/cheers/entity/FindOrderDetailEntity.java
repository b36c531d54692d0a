/*
 * One shop order with its goods lines.
 */
package com.zalvalio.cheers.entity;

import java.util.List;

public class FindOrderDetailEntity {
    public static class DataDTO {
        private String orderCode;
        private String orderNo;
        private String orderStatus;
        private String refundState;
        private String createTime;
        private String userName2;
        private String userMobile2;
        private String addrAddr2;
        private String oOrderMoney;
        private double oOrderMoneyShifu;
        private String orderMoneyOnline;
        private String yue;
        private String jifen;
        private List<OrderDetailDTO> orderDetail;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getRefundState() {
            return refundState;
        }

        public void setRefundState(String refundState) {
            this.refundState = refundState;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUserName2() {
            return userName2;
        }

        public void setUserName2(String userName2) {
            this.userName2 = userName2;
        }

        public String getUserMobile2() {
            return userMobile2;
        }

        public void setUserMobile2(String userMobile2) {
            this.userMobile2 = userMobile2;
        }

        public String getAddrAddr2() {
            return addrAddr2;
        }

        public void setAddrAddr2(String addrAddr2) {
            this.addrAddr2 = addrAddr2;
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

        public String getOrderMoneyOnline() {
            return orderMoneyOnline;
        }

        public void setOrderMoneyOnline(String orderMoneyOnline) {
            this.orderMoneyOnline = orderMoneyOnline;
        }

        public String getYue() {
            return yue;
        }

        public void setYue(String yue) {
            this.yue = yue;
        }

        public String getJifen() {
            return jifen;
        }

        public void setJifen(String jifen) {
            this.jifen = jifen;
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
