/*
 * Holds a single response as a message string, an int code and a DataDTO payload, all read and
 * written through plain accessors that never check or convert anything. DataDTO carries the vote
 * fields, a linked order entry typed with FindWineOrderListEntity.DataDTO.ListDTO, and a
 * VoteResultDTO whose list of VoteResultDTO1 gives one count per item. OrderDTO describes an order
 * in the same flat style, with its own ParamsDTO and a list of UserVipVoListDTO. Nothing is
 * computed. Each getter returns exactly the last value stored, or the Java default (null or 0)
 * when the setter was never called.
 */
package com.zalvalio.cheers.entity;

import java.util.List;

/**
 * To read a nested value, walk down from here. For example,
 * getData().getVoteResult().getVoteResult() reaches the per-item list. Each step returns null if
 * that level was never set, so a caller must check before going deeper.
 */
public class ViewVoteEntity {

    /**
     * Message text as stored; null until setMsg is called.
     */
    private String msg;
    /**
     * Primitive int, so it reads 0 on a fresh instance, and getCode cannot tell a stored 0 from a
     * value that was never set.
     */
    private int code;
    /**
     * The whole nested tree hangs off this one reference. setData stores the object it is given,
     * not a copy, so later changes made by the caller show through getData.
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
     * Static nested, so it can be created without a ViewVoteEntity and is tied to one only through
     * setData. The Object-typed fields accept any value without conversion, so a reader must
     * inspect the runtime type before casting.
     */
    public static class DataDTO {

        private String createBy;
        private String createTime;
        /**
         * Here updateBy and updateTime are Object while createBy and createTime are String.
         * OrderDTO declares all four as String, so values cannot be moved between the two classes
         * without a cast.
         */
        private Object updateBy;
        private Object updateTime;
        private Object remarks;
        /**
         * Resolves to DataDTO.ParamsDTO declared below, which holds paging values as int, unlike
         * the String pageSize and pageNum fields of this class.
         */
        private ParamsDTO params;
        /**
         * Paging values kept as text and never parsed here, so a value such as "10" stays a String
         * and any arithmetic needs an explicit conversion by the caller.
         */
        private String pageSize;
        private String pageNum;
        private Object orderByColumn;
        private Object isAsc;
        private Object sqlMap;
        private String vCode;
        private String vTitle;
        private Object vContent;
        /**
         * Primitive count, defaulting to 0 and never null, so an absent value and a real zero look
         * the same.
         */
        private int vNums;
        private String userCode;
        private String userName;
        private String userHeader;
        /**
         * Held separately from vNums. The class never compares the two or derives one from the
         * other, so any relation between them depends on the code that fills them.
         */
        private int realVoteNums;
        private String raceno;
        private String rgCode;
        private String vTo;
        private String gameStatus;
        /**
         * Typed with the order entry class from FindWineOrderListEntity, not with OrderDTO
         * declared in this class, so only an object of that outer type can be assigned here.
         */
        private FindWineOrderListEntity.DataDTO.ListDTO order;
        /**
         * String rather than boolean, so it must be tested by text comparison, and null means it
         * was never set.
         */
        private String isVote;
        /**
         * VoteResultDTO has its own field named voteResult, a List, so the same name appears at
         * two depths: getVoteResult() here returns the wrapper, and calling getVoteResult() on
         * that returns the list.
         */
        private VoteResultDTO voteResult;
        private String vCate;
        /**
         * Typed Object, so it may hold a list or any other value; callers must check the runtime
         * type before casting.
         */
        private Object list;
        private Object searchValue;
        private String status;

        /**
         * A lowercase v follows get here, while getVCode and the other v-accessors use a capital
         * V. Field reflection sees vCate and vCode either way. JavaBeans introspection, however,
         * reads this getter as property vCate and getVCode as property VCode. getVCate below is
         * the capital-V getter that Kotlin callers read as the property vCate.
         */
        public String getvCate() {
            return vCate;
        }

        public String getVCate() {
            return vCate;
        }

        public void setvCate(String vCate) {
            this.vCate = vCate;
        }

        public Object getSearchValue() {
            return searchValue;
        }

        public void setSearchValue(Object searchValue) {
            this.searchValue = searchValue;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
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

        public String getVCode() {
            return vCode;
        }

        public void setVCode(String vCode) {
            this.vCode = vCode;
        }

        public String getVTitle() {
            return vTitle;
        }

        public void setVTitle(String vTitle) {
            this.vTitle = vTitle;
        }

        public Object getVContent() {
            return vContent;
        }

        public void setVContent(Object vContent) {
            this.vContent = vContent;
        }

        /**
         * Returns the primitive directly, never null, and 0 when setVNums was not called.
         */
        public int getVNums() {
            return vNums;
        }

        public void setVNums(int vNums) {
            this.vNums = vNums;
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

        public int getRealVoteNums() {
            return realVoteNums;
        }

        public void setRealVoteNums(int realVoteNums) {
            this.realVoteNums = realVoteNums;
        }

        public String getRaceno() {
            return raceno;
        }

        public void setRaceno(String raceno) {
            this.raceno = raceno;
        }

        public String getRgCode() {
            return rgCode;
        }

        public void setRgCode(String rgCode) {
            this.rgCode = rgCode;
        }

        public String getVTo() {
            return vTo;
        }

        public void setVTo(String vTo) {
            this.vTo = vTo;
        }

        public String getGameStatus() {
            return gameStatus;
        }

        public void setGameStatus(String gameStatus) {
            this.gameStatus = gameStatus;
        }

        /**
         * Returns the stored reference itself, so changes made through it are seen by every holder
         * of this DataDTO.
         */
        public FindWineOrderListEntity.DataDTO.ListDTO getOrder() {
            return order;
        }

        public void setOrder(FindWineOrderListEntity.DataDTO.ListDTO order) {
            this.order = order;
        }

        public String getIsVote() {
            return isVote;
        }

        public void setIsVote(String isVote) {
            this.isVote = isVote;
        }

        public VoteResultDTO getVoteResult() {
            return voteResult;
        }

        /**
         * Replaces the whole wrapper. The previous VoteResultDTO is no longer reachable from this
         * DataDTO, though other references to it keep working.
         */
        public void setVoteResult(VoteResultDTO voteResult) {
            this.voteResult = voteResult;
        }

        public Object getList() {
            return list;
        }

        public void setList(Object list) {
            this.list = list;
        }

        /**
         * Paging pair held as int. It has the same shape as OrderDTO.ParamsDTO but is a distinct
         * type, so one cannot be assigned where the other is expected.
         */
        public static class ParamsDTO {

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

        /**
         * Result wrapper holding a list of per-item entries plus one String for the current user's
         * selections. That String is not parsed here, so any multi-item encoding inside it is left
         * to its reader.
         */
        public static class VoteResultDTO {
            /**
             * Each entry pairs an item code and text with a count. The list is stored as passed,
             * may be null or empty, and is never sorted or deduplicated here.
             */
            private List<VoteResultDTO1> voteResult;
            private String currentUserVoteItems;

            /**
             * Example: for two items with counts 3 and 5, this returns a two-element list whose
             * getNums values are 3 and 5. Any total such as 8 must be summed by the caller.
             */
            public List<VoteResultDTO1> getVoteResult() {
                return voteResult;
            }

            public void setVoteResult(List<VoteResultDTO1> voteResult) {
                this.voteResult = voteResult;
            }

            public String getCurrentUserVoteItems() {
                return currentUserVoteItems;
            }

            public void setCurrentUserVoteItems(String currentUserVoteItems) {
                this.currentUserVoteItems = currentUserVoteItems;
            }

            /**
             * Static nested inside VoteResultDTO. From outside its full name is
             * ViewVoteEntity.DataDTO.VoteResultDTO.VoteResultDTO1.
             */
            public static class VoteResultDTO1 {
                private String itemCode;
                private String itemContent;
                /**
                 * Count for one item; an int, so 0 when unset.
                 */
                private int nums;

                public String getItemContent() {
                    return itemContent;
                }

                public void setItemContent(String itemContent) {
                    this.itemContent = itemContent;
                }

                public String getItemCode() {
                    return itemCode;
                }

                public void setItemCode(String itemCode) {
                    this.itemCode = itemCode;
                }

                public int getNums() {
                    return nums;
                }

                public void setNums(int nums) {
                    this.nums = nums;
                }
            }
        }

        /**
         * Order description in the same flat accessor style. Fields typed Object take any value
         * unconverted, while money, time length, player number and state are int and default to 0.
         */
        public static class OrderDTO {

            private String createBy;
            private String createTime;
            private String updateBy;
            private String updateTime;
            private Object remarks;
            /**
             * Inside OrderDTO the simple name ParamsDTO resolves to OrderDTO.ParamsDTO declared
             * below, because the innermost member type shadows DataDTO.ParamsDTO.
             */
            private ParamsDTO params;
            private String pageSize;
            private String pageNum;
            private Object orderByColumn;
            private Object isAsc;
            private Object sqlMap;
            private String orderCode;
            private String orderno;
            private String userCode;
            private String userName;
            private Object orderType;
            private Object orderType2;
            private Object orderType3;
            private String orderScene;
            private String orderSceneStr;
            private String orderBackimg;
            private String orderDes;
            private String orderIsCharge;
            private String lookIsCharge;
            /**
             * Money amounts are plain int, with no unit or scale recorded here; whatever unit the
             * filler used is carried through unchanged.
             */
            private int orderMoney;
            private int orderMoneyLook;
            private String orderBeginTime;
            private int orderTimeLength;
            private int orderPlayerNum;
            /**
             * Unlike orderPlayerNum, this count is typed Object, so it may be null or non-numeric
             * and needs a type check before numeric use.
             */
            private Object currentPlayerNum;
            private Object orderLookerNum;
            private String orderIsLook;
            private Object orderIsLock;
            private String orderIsCheck;
            /**
             * An int state code. The class gives no meaning to particular numbers and never checks
             * a range.
             */
            private int orderState;
            private Object orderRemark;
            private String areaCode;
            private String areaNames;
            private Object orderAddress;
            /**
             * Coordinates and distance are Strings that are never converted or validated here.
             * Parsing them to numbers is the reader's job and may fail on malformed text.
             */
            private String orderGpsX;
            private String orderGpsY;
            private String distance;
            private Object wineType;
            /**
             * Flag-like values such as userIsPlay, userIsLook, userIsCheck and checkState are
             * Strings, not booleans, so they must be compared as text and may be null.
             */
            private String userIsPlay;
            private String userIsLook;
            private String userIsCheck;
            private String checkState;
            private Object isAsc2;
            private String raceno;
            private String userHeader;
            private String ouType;
            private Object isRead;
            /**
             * Stored by reference; the setter does not copy, so later changes to the passed list
             * show through getUserVipVoList.
             */
            private List<UserVipVoListDTO> userVipVoList;

            /**
             * These accessors appear above the searchValue field they use. Java lets methods refer
             * to fields declared later in the class body, so the order is only textual.
             */
            public Object getSearchValue() {
                return searchValue;
            }

            public void setSearchValue(Object searchValue) {
                this.searchValue = searchValue;
            }

            private Object searchValue;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            private String status;

            public String getCreateBy() {
                return createBy;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public Object getRemarks() {
                return remarks;
            }

            public void setRemarks(Object remarks) {
                this.remarks = remarks;
            }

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

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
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

            public String getLookIsCharge() {
                return lookIsCharge;
            }

            public void setLookIsCharge(String lookIsCharge) {
                this.lookIsCharge = lookIsCharge;
            }

            public int getOrderMoney() {
                return orderMoney;
            }

            public void setOrderMoney(int orderMoney) {
                this.orderMoney = orderMoney;
            }

            public int getOrderMoneyLook() {
                return orderMoneyLook;
            }

            public void setOrderMoneyLook(int orderMoneyLook) {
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

            public String getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public String getAreaNames() {
                return areaNames;
            }

            public void setAreaNames(String areaNames) {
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

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public Object getWineType() {
                return wineType;
            }

            public void setWineType(Object wineType) {
                this.wineType = wineType;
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

            public String getCheckState() {
                return checkState;
            }

            public void setCheckState(String checkState) {
                this.checkState = checkState;
            }

            public Object getIsAsc2() {
                return isAsc2;
            }

            public void setIsAsc2(Object isAsc2) {
                this.isAsc2 = isAsc2;
            }

            public String getRaceno() {
                return raceno;
            }

            public void setRaceno(String raceno) {
                this.raceno = raceno;
            }

            public String getUserHeader() {
                return userHeader;
            }

            public void setUserHeader(String userHeader) {
                this.userHeader = userHeader;
            }

            public String getOuType() {
                return ouType;
            }

            public void setOuType(String ouType) {
                this.ouType = ouType;
            }

            public Object getIsRead() {
                return isRead;
            }

            public void setIsRead(Object isRead) {
                this.isRead = isRead;
            }

            public List<UserVipVoListDTO> getUserVipVoList() {
                return userVipVoList;
            }

            public void setUserVipVoList(List<UserVipVoListDTO> userVipVoList) {
                this.userVipVoList = userVipVoList;
            }

            /**
             * Same shape as DataDTO.ParamsDTO but a separate type, so instances of one cannot
             * stand in for the other.
             */
            public static class ParamsDTO {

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

            /**
             * One entry of userVipVoList, carrying only a name, a header string and userTypeStr,
             * with no reference back to the order that holds it.
             */
            public static class UserVipVoListDTO {

                private String userName;
                private String userHeader;
                /**
                 * Typed Object, so callers must check the runtime type before treating it as text.
                 */
                private Object userTypeStr;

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

                public Object getUserTypeStr() {
                    return userTypeStr;
                }

                public void setUserTypeStr(Object userTypeStr) {
                    this.userTypeStr = userTypeStr;
                }
            }
        }
    }
}
