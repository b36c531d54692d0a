/*
 * Holds a result envelope made of a message string, an integer code and one DataDTO record.
 * DataDTO repeats the property names of AddWineOrderBody but with different types in places. It
 * adds identifiers, counters, a state value and per-user flags, and nests a ParamsDTO holding two
 * paging numbers. All three types are plain mutable holders: each getter returns exactly what its
 * setter last stored, with no checks, conversions or shared state, so whatever fills them decides
 * every value.
 */
package com.zalvalio.cheers.entity;

import java.io.Serializable;

/**
 * The envelope does not implement Serializable; only DataDTO and ParamsDTO do. Java serialization
 * therefore works on the data record but not on the whole envelope.
 */
public class AddWineOrderEntity {

    private String msg;
    /**
     * Reads 0 until set; the class attaches no meaning to any particular value, so interpreting it
     * is up to callers.
     */
    private int code;
    /**
     * Null until set, so callers reading through getData() must handle a missing record before
     * touching its fields.
     */
    private DataDTO data;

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
     * Static nested, so an instance holds no hidden reference to an outer AddWineOrderEntity and
     * can be serialized and passed around on its own, separate from the envelope.
     */
    public static class DataDTO implements Serializable {

        /**
         * Fields typed Object accept any value, such as a String, number, list or map. Java
         * serialization of a DataDTO succeeds only if every non-null value stored in them is
         * itself Serializable.
         */
        private Object searchValue;
        private Object createBy;
        private String createTime;
        private Object updateBy;
        private Object updateTime;
        private Object remarks;
        /**
         * params carries its own paging numbers as int, whereas pageSize and pageNum just below
         * are Strings; the two pairs are independent and nothing keeps them equal.
         */
        private ParamsDTO params;
        /**
         * Text here even though ParamsDTO keeps the same names as int; a value such as "10" is
         * stored as the string and never parsed.
         */
        private String pageSize;
        private String pageNum;
        private Object orderByColumn;
        private Object isAsc;
        private Object sqlMap;
        private String orderCode;
        /**
         * orderno sits beside orderCode as a separate String; nothing here derives one from the
         * other or checks that they match.
         */
        private String orderno;
        private String userCode;
        private Object userName;
        private Object orderType;
        private Object orderType2;
        private Object orderType3;
        private String orderScene;
        /**
         * orderSceneStr is stored independently of orderScene, so setting one never updates the
         * other.
         */
        private String orderSceneStr;
        private String orderBackimg;
        private String orderDes;
        private String orderIsCharge;
        /**
         * lookIsCharge is Object while orderIsCharge, orderIsLook and orderIsCheck are String, so
         * these flag-like values need a runtime type check before they are compared.
         */
        private Object lookIsCharge;
        /**
         * double here but String in AddWineOrderBody. It reads 0.0 until set, and a decimal amount
         * such as 0.1 is held as the nearest binary double, so exact display needs explicit
         * formatting.
         */
        private double orderMoney;
        private double orderMoneyLook;
        private String orderBeginTime;
        /**
         * An int here but a String in AddWineOrderBody. Like orderPlayerNum and orderState, it
         * reads 0 until set, which looks the same as a real zero.
         */
        private int orderTimeLength;
        private int orderPlayerNum;
        private Object currentPlayerNum;
        private Object orderLookerNum;
        private String orderIsLook;
        private Object orderIsLock;
        private String orderIsCheck;
        /**
         * A bare int; no constants or checks in this class limit it to particular values.
         */
        private int orderState;
        private Object orderRemark;
        private Object areaCode;
        private Object areaNames;
        private Object orderAddress;
        /**
         * The coordinates stay Strings, as in AddWineOrderBody, while distance below is Object;
         * none of them is parsed or combined here.
         */
        private String orderGpsX;
        private String orderGpsY;
        private Object distance;
        private Object wineType;
        private Object userIsPlay;
        private Object userIsLook;
        private Object userIsCheck;
        private Object checkState;
        private Object isAsc2;
        private Object raceno;
        private Object userHeader;
        /**
         * Typed Object rather than as a list, so callers must check its runtime type before
         * treating it as a collection.
         */
        private Object userVipVoList;

        public Object getSearchValue() {
            return searchValue;
        }

        public void setSearchValue(Object searchValue) {
            this.searchValue = searchValue;
        }

        public Object getCreateBy() {
            return createBy;
        }

        public void setCreateBy(Object createBy) {
            this.createBy = createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(Object updateBy) {
            this.updateBy = updateBy;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        /**
         * Returns the stored ParamsDTO itself, so changes made through the returned object are
         * seen by this DataDTO as well.
         */
        public ParamsDTO getParams() {
            return params;
        }

        public void setParams(ParamsDTO params) {
            this.params = params;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public String getPageNum() {
            return pageNum;
        }

        public void setPageNum(String pageNum) {
            this.pageNum = pageNum;
        }

        public Object getOrderByColumn() {
            return orderByColumn;
        }

        public void setOrderByColumn(Object orderByColumn) {
            this.orderByColumn = orderByColumn;
        }

        public Object getIsAsc() {
            return isAsc;
        }

        public void setIsAsc(Object isAsc) {
            this.isAsc = isAsc;
        }

        public Object getSqlMap() {
            return sqlMap;
        }

        public void setSqlMap(Object sqlMap) {
            this.sqlMap = sqlMap;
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

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public Object getUserName() {
            return userName;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }

        public Object getOrderType() {
            return orderType;
        }

        public void setOrderType(Object orderType) {
            this.orderType = orderType;
        }

        public Object getOrderType2() {
            return orderType2;
        }

        public void setOrderType2(Object orderType2) {
            this.orderType2 = orderType2;
        }

        public Object getOrderType3() {
            return orderType3;
        }

        public void setOrderType3(Object orderType3) {
            this.orderType3 = orderType3;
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

        public String getOrderBackimg() {
            return orderBackimg;
        }

        public void setOrderBackimg(String orderBackimg) {
            this.orderBackimg = orderBackimg;
        }

        public String getOrderDes() {
            return orderDes;
        }

        public void setOrderDes(String orderDes) {
            this.orderDes = orderDes;
        }

        public String getOrderIsCharge() {
            return orderIsCharge;
        }

        public void setOrderIsCharge(String orderIsCharge) {
            this.orderIsCharge = orderIsCharge;
        }

        public Object getLookIsCharge() {
            return lookIsCharge;
        }

        public void setLookIsCharge(Object lookIsCharge) {
            this.lookIsCharge = lookIsCharge;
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

        public int getOrderPlayerNum() {
            return orderPlayerNum;
        }

        public void setOrderPlayerNum(int orderPlayerNum) {
            this.orderPlayerNum = orderPlayerNum;
        }

        public Object getCurrentPlayerNum() {
            return currentPlayerNum;
        }

        public void setCurrentPlayerNum(Object currentPlayerNum) {
            this.currentPlayerNum = currentPlayerNum;
        }

        public Object getOrderLookerNum() {
            return orderLookerNum;
        }

        public void setOrderLookerNum(Object orderLookerNum) {
            this.orderLookerNum = orderLookerNum;
        }

        public String getOrderIsLook() {
            return orderIsLook;
        }

        public void setOrderIsLook(String orderIsLook) {
            this.orderIsLook = orderIsLook;
        }

        public Object getOrderIsLock() {
            return orderIsLock;
        }

        public void setOrderIsLock(Object orderIsLock) {
            this.orderIsLock = orderIsLock;
        }

        public String getOrderIsCheck() {
            return orderIsCheck;
        }

        public void setOrderIsCheck(String orderIsCheck) {
            this.orderIsCheck = orderIsCheck;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public Object getOrderRemark() {
            return orderRemark;
        }

        public void setOrderRemark(Object orderRemark) {
            this.orderRemark = orderRemark;
        }

        public Object getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(Object areaCode) {
            this.areaCode = areaCode;
        }

        public Object getAreaNames() {
            return areaNames;
        }

        public void setAreaNames(Object areaNames) {
            this.areaNames = areaNames;
        }

        public Object getOrderAddress() {
            return orderAddress;
        }

        public void setOrderAddress(Object orderAddress) {
            this.orderAddress = orderAddress;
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

        public Object getDistance() {
            return distance;
        }

        public void setDistance(Object distance) {
            this.distance = distance;
        }

        public Object getWineType() {
            return wineType;
        }

        public void setWineType(Object wineType) {
            this.wineType = wineType;
        }

        public Object getUserIsPlay() {
            return userIsPlay;
        }

        public void setUserIsPlay(Object userIsPlay) {
            this.userIsPlay = userIsPlay;
        }

        public Object getUserIsLook() {
            return userIsLook;
        }

        public void setUserIsLook(Object userIsLook) {
            this.userIsLook = userIsLook;
        }

        public Object getUserIsCheck() {
            return userIsCheck;
        }

        public void setUserIsCheck(Object userIsCheck) {
            this.userIsCheck = userIsCheck;
        }

        public Object getCheckState() {
            return checkState;
        }

        public void setCheckState(Object checkState) {
            this.checkState = checkState;
        }

        public Object getIsAsc2() {
            return isAsc2;
        }

        public void setIsAsc2(Object isAsc2) {
            this.isAsc2 = isAsc2;
        }

        public Object getRaceno() {
            return raceno;
        }

        public void setRaceno(Object raceno) {
            this.raceno = raceno;
        }

        public Object getUserHeader() {
            return userHeader;
        }

        public void setUserHeader(Object userHeader) {
            this.userHeader = userHeader;
        }

        public Object getUserVipVoList() {
            return userVipVoList;
        }

        public void setUserVipVoList(Object userVipVoList) {
            this.userVipVoList = userVipVoList;
        }

        /**
         * Must be Serializable because the params field of DataDTO holds one; otherwise
         * serializing a DataDTO with non-null params would fail. It is also static, so it carries
         * no reference to a DataDTO.
         */
        public static class ParamsDTO implements Serializable{

            /**
             * Both paging numbers read 0 until set, so an unset page number and page 0 look the
             * same.
             */
            private int pageSize;
            private int pageNum;

            public int getPageSize() {
                return pageSize;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public int getPageNum() {
                return pageNum;
            }

            public void setPageNum(int pageNum) {
                this.pageNum = pageNum;
            }
        }
    }
}
