/*
 * One page of parties (聚会) with the current user's flags on each: list and total.
 */
package com.zalvalio.cheers.entity;

import java.io.Serializable;
import java.util.List;

public class FindWineOrderListEntity {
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

        public static class ListDTO implements Serializable {
            private String orderCode;
            private String orderno;
            private String raceno;
            private String userCode;
            private String userName;
            private String userHeader;
            private String orderDes;
            private String orderSceneStr;
            private double orderMoney;
            private double orderMoneyLook;
            private int orderPlayerNum;
            private int orderState;
            private String orderIsCharge;
            private String lookIsCharge;
            private String orderIsCheck;
            private String orderIsLook;
            private String orderGpsX;
            private String orderGpsY;
            private String areaNames;
            private String distance;
            private int checkState;
            private String userIsCheck;
            private String userIsPlay;
            private String userIsLook;
            private String ouType;
            private String isRead;
            private String activityDate;
            private String activityTime;
            private String age;
            private String sex;
            private String popularity;
            private String positionName;
            private String moed;
            private List<UserVipVoListDTO> userVipVoList;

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

            public String getRaceno() {
                return raceno;
            }

            public void setRaceno(String raceno) {
                this.raceno = raceno;
            }

            public String getUserCode() {
                return userCode;
            }

            public void setUserCode(String userCode) {
                this.userCode = userCode;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserHeader() {
                return userHeader;
            }

            public void setUserHeader(String userHeader) {
                this.userHeader = userHeader;
            }

            public String getOrderDes() {
                return orderDes;
            }

            public void setOrderDes(String orderDes) {
                this.orderDes = orderDes;
            }

            public String getOrderSceneStr() {
                return orderSceneStr;
            }

            public void setOrderSceneStr(String orderSceneStr) {
                this.orderSceneStr = orderSceneStr;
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

            public int getOrderPlayerNum() {
                return orderPlayerNum;
            }

            public void setOrderPlayerNum(int orderPlayerNum) {
                this.orderPlayerNum = orderPlayerNum;
            }

            public int getOrderState() {
                return orderState;
            }

            public void setOrderState(int orderState) {
                this.orderState = orderState;
            }

            public String getOrderIsCharge() {
                return orderIsCharge;
            }

            public void setOrderIsCharge(String orderIsCharge) {
                this.orderIsCharge = orderIsCharge;
            }

            public String getLookIsCharge() {
                return lookIsCharge;
            }

            public void setLookIsCharge(String lookIsCharge) {
                this.lookIsCharge = lookIsCharge;
            }

            public String getOrderIsCheck() {
                return orderIsCheck;
            }

            public void setOrderIsCheck(String orderIsCheck) {
                this.orderIsCheck = orderIsCheck;
            }

            public String getOrderIsLook() {
                return orderIsLook;
            }

            public void setOrderIsLook(String orderIsLook) {
                this.orderIsLook = orderIsLook;
            }

            public String getOrderGpsX() {
                return orderGpsX;
            }

            public void setOrderGpsX(String orderGpsX) {
                this.orderGpsX = orderGpsX;
            }

            public String getOrderGpsY() {
                return orderGpsY;
            }

            public void setOrderGpsY(String orderGpsY) {
                this.orderGpsY = orderGpsY;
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

            public int getCheckState() {
                return checkState;
            }

            public void setCheckState(int checkState) {
                this.checkState = checkState;
            }

            public String getUserIsCheck() {
                return userIsCheck;
            }

            public void setUserIsCheck(String userIsCheck) {
                this.userIsCheck = userIsCheck;
            }

            public String getUserIsPlay() {
                return userIsPlay;
            }

            public void setUserIsPlay(String userIsPlay) {
                this.userIsPlay = userIsPlay;
            }

            public String getUserIsLook() {
                return userIsLook;
            }

            public void setUserIsLook(String userIsLook) {
                this.userIsLook = userIsLook;
            }

            public String getOuType() {
                return ouType;
            }

            public void setOuType(String ouType) {
                this.ouType = ouType;
            }

            public String getIsRead() {
                return isRead;
            }

            public void setIsRead(String isRead) {
                this.isRead = isRead;
            }

            public String getActivityDate() {
                return activityDate;
            }

            public void setActivityDate(String activityDate) {
                this.activityDate = activityDate;
            }

            public String getActivityTime() {
                return activityTime;
            }

            public void setActivityTime(String activityTime) {
                this.activityTime = activityTime;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getPopularity() {
                return popularity;
            }

            public void setPopularity(String popularity) {
                this.popularity = popularity;
            }

            public String getPositionName() {
                return positionName;
            }

            public void setPositionName(String positionName) {
                this.positionName = positionName;
            }

            public String getMoed() {
                return moed;
            }

            public void setMoed(String moed) {
                this.moed = moed;
            }

            public List<UserVipVoListDTO> getUserVipVoList() {
                return userVipVoList;
            }

            public void setUserVipVoList(List<UserVipVoListDTO> userVipVoList) {
                this.userVipVoList = userVipVoList;
            }

            public static class UserVipVoListDTO implements Serializable {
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
