/*
 * Holds the full detail of one order as a status code, a message and one flat DataDTO record.
 * Every accessor reads or writes a single field with no validation, parsing or copying. Flags,
 * coordinates and times are kept as Strings, and counts, states and amounts as int or double.
 * Callers therefore convert and null-check values themselves before use.
 */
package com.zalvalio.cheers.entity;

/**
 * Envelope holding code, msg and data independently; data stays null until set, so
 * getData().getOrderMoney() throws NullPointerException on an unset entity.
 */
public class FindWineOrderDetailEntity {

    /**
     * Defaults to 0, so an unset code reads the same as a code set to 0.
     */
    private int code;
    private DataDTO data;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * One order record stored flat, with no nested objects. Each field is set independently, and
     * nothing checks that related fields agree, for example orderState and checkState, or
     * orderMoney and orderMoneyLook.
     */
    public static class DataDTO {

        private String ruleId;
        private String orderCode;
        private String orderno;
        private String userCode;
        private String userName;
        private String userLabel;
        private String userHeader;
        private String orderDes;
        private String orderScene;
        private String orderSceneStr;
        private String orderBeginTime;
        /**
         * Primitive int defaulting to 0, so a missing value and an explicit 0 look the same.
         */
        private int orderTimeLength;
        private int orderPlayerNum;
        /**
         * The order flags here and the user flags further down are Strings, not booleans. Compare
         * them with a literal first, as in "1".equals(field), because the field is null until set
         * and calling equals on it would throw NullPointerException.
         */
        private String orderIsCharge;
        private String orderIsLook;
        private String orderIsCheck;
        /**
         * The coordinates are kept as text. Numeric use needs Double.parseDouble, which throws an
         * exception for null or non-numeric text.
         */
        private String orderGpsX;
        private String orderGpsY;
        private String areaCode;
        private String orderAddress;
        private String orderRemark;
        /**
         * Primitive int defaulting to 0; nothing here limits which values may be stored.
         */
        private int orderState;
        private String orderIsLock;
        /**
         * Both amounts are binary doubles, so adding them can introduce rounding error, for
         * example 0.1 + 0.2 gives 0.30000000000000004; format or round before showing or comparing
         * them.
         */
        private double orderMoneyLook;
        private double orderMoney;
        private String orderBackimg;
        private String token;
        private int checkState;
        private String userIsPlay;
        private String userIsLook;
        private String userIsCheck;
        private String areaNames;
        private String cameraDirection;
        private String ouType;
        private String raceno;

        /**
         * The accessors appear in a different order from the fields; the order has no effect on
         * behavior.
         */
        public String getAreaNames() {
            return areaNames;
        }

        public void setAreaNames(String areaNames) {
            this.areaNames = areaNames;
        }

        public String getCameraDirection() {
            return cameraDirection;
        }

        public void setCameraDirection(String cameraDirection) {
            this.cameraDirection = cameraDirection;
        }

        public String getOuType() {
            return ouType;
        }

        public void setOuType(String ouType) {
            this.ouType = ouType;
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

        public String getUserLabel() {
            return userLabel;
        }

        public void setUserLabel(String userLabel) {
            this.userLabel = userLabel;
        }

        public String getUserHeader() {
            return userHeader;
        }

        public void setUserHeader(String userHeader) {
            this.userHeader = userHeader;
        }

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

        public String getOrderScene() {
            return orderScene;
        }

        public void setOrderScene(String orderScene) {
            this.orderScene = orderScene;
        }

        public String getOrderSceneStr() {
            return orderSceneStr;
        }

        public void setOrderSceneStr(String orderSceneStr) {
            this.orderSceneStr = orderSceneStr;
        }

        /**
         * Returns the raw text as stored; nothing here parses it, applies a time zone or checks
         * its format.
         */
        public String getOrderBeginTime() {
            return orderBeginTime;
        }

        public void setOrderBeginTime(String orderBeginTime) {
            this.orderBeginTime = orderBeginTime;
        }

        public int getOrderTimeLength() {
            return orderTimeLength;
        }

        public void setOrderTimeLength(int orderTimeLength) {
            this.orderTimeLength = orderTimeLength;
        }

        /**
         * Returns 0 when the count was never set.
         */
        public int getOrderPlayerNum() {
            return orderPlayerNum;
        }

        public void setOrderPlayerNum(int orderPlayerNum) {
            this.orderPlayerNum = orderPlayerNum;
        }

        public String getOrderIsCharge() {
            return orderIsCharge;
        }

        public void setOrderIsCharge(String orderIsCharge) {
            this.orderIsCharge = orderIsCharge;
        }

        public String getOrderIsLook() {
            return orderIsLook;
        }

        public void setOrderIsLook(String orderIsLook) {
            this.orderIsLook = orderIsLook;
        }

        public String getOrderIsCheck() {
            return orderIsCheck;
        }

        public void setOrderIsCheck(String orderIsCheck) {
            this.orderIsCheck = orderIsCheck;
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

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getOrderAddress() {
            return orderAddress;
        }

        public void setOrderAddress(String orderAddress) {
            this.orderAddress = orderAddress;
        }

        public String getOrderRemark() {
            return orderRemark;
        }

        public void setOrderRemark(String orderRemark) {
            this.orderRemark = orderRemark;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public String getOrderIsLock() {
            return orderIsLock;
        }

        public void setOrderIsLock(String orderIsLock) {
            this.orderIsLock = orderIsLock;
        }

        public double getOrderMoneyLook() {
            return orderMoneyLook;
        }

        public void setOrderMoneyLook(double orderMoneyLook) {
            this.orderMoneyLook = orderMoneyLook;
        }

        /**
         * Returns the double exactly as stored; nothing derives it from orderMoneyLook or any
         * other field.
         */
        public double getOrderMoney() {
            return orderMoney;
        }

        public void setOrderMoney(double orderMoney) {
            this.orderMoney = orderMoney;
        }

        public String getOrderBackimg() {
            return orderBackimg;
        }

        public void setOrderBackimg(String orderBackimg) {
            this.orderBackimg = orderBackimg;
        }

        /**
         * Returns a primitive int, so 0 covers both "never set" and "set to 0".
         */
        public int getCheckState() {
            return checkState;
        }

        public void setCheckState(int checkState) {
            this.checkState = checkState;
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

        public String getUserIsCheck() {
            return userIsCheck;
        }

        public void setUserIsCheck(String userIsCheck) {
            this.userIsCheck = userIsCheck;
        }

        /**
         * Returned as the stored String with no checks; it is null until setToken is called.
         */
        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getRuleId() {
            return ruleId;
        }

        /**
         * Stores the value as given; null and empty strings are both accepted.
         */
        public void setRuleId(String ruleId) {
            this.ruleId = ruleId;
        }
    }
}
