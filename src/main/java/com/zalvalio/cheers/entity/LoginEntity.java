/*
 * Models a response envelope: an int code, a msg string and a nested DataBean with the user
 * details. The outer getters hand back the same DataBean instance that was set, so changes made
 * through it show in this object. Most DataBean fields are typed Object, so their runtime type is
 * whatever was stored; only userId, userName and token are Strings.
 */
package com.zalvalio.cheers.entity;

public class LoginEntity {

    /**
     * Primitive int, so it defaults to 0 when never set, not null; a caller cannot tell an unset
     * code from a real 0.
     */
    private int code;
    /**
     * Null until setData runs, so a call such as getData().getToken() throws NullPointerException
     * when no data was set.
     */
    private DataBean data;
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer LoginEntity and holds no link
     * back to one.
     */
    public static class DataBean {

        /**
         * Typed as Object, these fields accept any value; a reader must check and cast before use,
         * and a wrong cast throws ClassCastException.
         */
        private Object isNeedLogin;
        private Object isNeedReg;
        private Object loginOutTime;
        private Object regCar;
        private Object regEmplee;
        private Object regShop;
        private Object regVip;
        private Object shopCode;
        private Object userShop;
        /**
         * One of the three String fields, along with userName and token; its getter needs no cast.
         */
        private String userId;
        private Object userHeader;
        private Object userLevel;
        private Object userMobile;
        private Object userMobile2;
        private String userName;
        private Object userName2;
        private Object userNameEn;
        private Object userType;
        private Object xiaoOpenId;
        /**
         * Stored and returned as is; nothing here checks its form or expiry.
         */
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public Object getXiaoOpenId() {
            return xiaoOpenId;
        }

        public void setXiaoOpenId(Object xiaoOpenId) {
            this.xiaoOpenId = xiaoOpenId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public Object getUserHeader() {
            return userHeader;
        }

        public void setUserHeader(Object userHeader) {
            this.userHeader = userHeader;
        }

        public Object getShopCode() {
            return shopCode;
        }

        public void setShopCode(Object shopCode) {
            this.shopCode = shopCode;
        }

        public Object getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(Object userLevel) {
            this.userLevel = userLevel;
        }

        public Object getUserType() {
            return userType;
        }

        public void setUserType(Object userType) {
            this.userType = userType;
        }

        public Object getRegEmplee() {
            return regEmplee;
        }

        public void setRegEmplee(Object regEmplee) {
            this.regEmplee = regEmplee;
        }

        public Object getRegShop() {
            return regShop;
        }

        public void setRegShop(Object regShop) {
            this.regShop = regShop;
        }

        public Object getRegVip() {
            return regVip;
        }

        public void setRegVip(Object regVip) {
            this.regVip = regVip;
        }

        public Object getRegCar() {
            return regCar;
        }

        public void setRegCar(Object regCar) {
            this.regCar = regCar;
        }

        public Object getUserName2() {
            return userName2;
        }

        public void setUserName2(Object userName2) {
            this.userName2 = userName2;
        }

        public Object getUserMobile2() {
            return userMobile2;
        }

        public void setUserMobile2(Object userMobile2) {
            this.userMobile2 = userMobile2;
        }

        public Object getUserNameEn() {
            return userNameEn;
        }

        public void setUserNameEn(Object userNameEn) {
            this.userNameEn = userNameEn;
        }

        public Object getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(Object userMobile) {
            this.userMobile = userMobile;
        }

        /**
         * Kept as an Object, so no date or time type is enforced for loginOutTime.
         */
        public Object getLoginOutTime() {
            return loginOutTime;
        }

        public void setLoginOutTime(Object loginOutTime) {
            this.loginOutTime = loginOutTime;
        }

        /**
         * Both flags are Object rather than boolean, so null, a Boolean or any other value can be
         * stored and no default of false applies.
         */
        public Object getIsNeedReg() {
            return isNeedReg;
        }

        public void setIsNeedReg(Object isNeedReg) {
            this.isNeedReg = isNeedReg;
        }

        public Object getIsNeedLogin() {
            return isNeedLogin;
        }

        public void setIsNeedLogin(Object isNeedLogin) {
            this.isNeedLogin = isNeedLogin;
        }

        public Object getUserShop() {
            return userShop;
        }

        public void setUserShop(Object userShop) {
            this.userShop = userShop;
        }
    }
}
