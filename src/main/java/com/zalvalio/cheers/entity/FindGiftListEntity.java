/*
 * Holds one paged list of items returned with a status code and message, as a tree of mutable
 * holder classes. FindGiftListEntity wraps one DataDTO. DataDTO wraps one page of ListDTO entries.
 * Each ListDTO entry can carry a ParamsDTO. Every accessor reads or writes exactly one field, with
 * no validation, copying or computation, so each level stays null until a caller sets it, and
 * callers must walk down the tree checking each level in turn.
 */
package com.zalvalio.cheers.entity;

import java.util.List;

/**
 * Top of the tree, holding a status code, a message and the data block as three fields that are
 * set independently. Nothing here ties code to data: a non-null data can sit beside any code, and
 * data can be null whatever code says. A call such as getData().getList() therefore throws
 * NullPointerException when data was never set.
 */
public class FindGiftListEntity {

    /**
     * A primitive int that starts at 0, so a code that was never set reads the same as a code
     * explicitly set to 0.
     */
    private int code;
    /**
     * Starts null and stays null until setData is called.
     */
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

    /**
     * Returns the stored reference itself, so changes made through the returned DataDTO are seen
     * by every other holder of this entity.
     */
    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Paging block for one page of entries. total, pageNum and pageSize are stored as given and
     * are never checked against each other or against list.size(). A consumer that derives a page
     * count must do it itself: total 25 with pageSize 10 gives ceil(25 / 10) = 3 pages. A pageSize
     * of 0, which is also the default when unset, would make that integer division throw
     * ArithmeticException.
     */
    public static class DataDTO {

        /**
         * Primitive int starting at 0, so an unset total is indistinguishable from an empty
         * result.
         */
        private int total;
        /**
         * Null until set; an empty page and an unset page therefore differ (empty list versus
         * null), and loops over it need a null check.
         */
        private List<ListDTO> list;
        /**
         * Typed int here, while ListDTO holds its own pageSize and pageNum as String; the two
         * pairs are separate fields and are never synchronized.
         */
        private int pageNum;
        private int pageSize;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Hands out the stored list itself, not a copy, so adding or removing through the result
         * changes this DataDTO's contents.
         */
        public List<ListDTO> getList() {
            return list;
        }

        /**
         * Stores the caller's list reference as is; later changes the caller makes to that list
         * show through getList.
         */
        public void setList(List<ListDTO> list) {
            this.list = list;
        }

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

        /**
         * One entry of the page. Most fields are typed Object, so whatever value a caller assigns
         * is kept with its runtime type, and reading one needs an instanceof check or cast. Only
         * the int and double fields have non-null defaults; every String, Object and List field
         * starts null. No field is required, and no method ties one field to another.
         */
        public static class ListDTO {

            private String gcode;
            private String gname;
            /**
             * Typed Object: a caller reading it must cast to whatever type was stored. For
             * example, if a String was set, casting the result to Integer throws
             * ClassCastException.
             */
            private Object viewCode;
            private Object viewName;
            private String cateCode;
            private Object shopCode;
            private Object brandName;
            private Object guigeName;
            private Object unitCode;
            private String gimg;
            private Object gdes;
            private String gimg2;
            private Object gtype;
            /**
             * Primitive int defaulting to 0, so items whose gsort was never set all share the
             * value 0.
             */
            private int gsort;
            private Object ginPrice;
            /**
             * An int, so it can only hold whole numbers. goutPrice on the next line is a double
             * and can hold fractions such as 9.9; code comparing the two must convert one type to
             * the other.
             */
            private int gmarketPrice;
            private double goutPrice;
            private Object gcounts;
            private Object gcountstype;
            private Object gsalenum;
            private Object glimitnum;
            private Object glimittype;
            private Object gzhekou1;
            private Object gzhekou2;
            private Object gzhekou3;
            private Object gfanh1;
            private Object gfanh2;
            private Object gfanhPt;
            private Object gfanhTech;
            private Object gfanj;
            private Object ghaoj;
            private Object returnMoneyEmp1;
            private Object returnMoneyEmp2;
            private Object returnMoneyEmp3;
            private Object returnMoneyEmp4;
            private Object returnMoneyArea1;
            private Object returnMoneyArea2;
            private Object returnMoneyArea3;
            private Object returnMoneyArea4;
            /**
             * Primitive int defaulting to 0, unlike the Object-typed flags around it, which
             * default to null.
             */
            private int gisindex;
            private Object giscate;
            private Object gishot;
            private Object gweight;
            private Object gvolume;
            private Object huoSettingId;
            private Object qrCode;
            /**
             * gmsg, cateName and shopName are typed String, so they can be used as text without a
             * cast, but each is still null until set.
             */
            private String gmsg;
            private String cateName;
            private String shopName;
            private Object gUnit;
            private Object lotteryBaseNo;
            private Object gimg3;
            /**
             * Primitive int defaulting to 0 when never set.
             */
            private int payUserCount;
            private Object expectNo;
            private Object areaCode;
            private Object areaName;
            private Object huoTime;
            private Object truckTypes;
            private Object huoTime1;
            private Object huoTime2;
            private Object gVedio;
            private Object reviewStatus;
            private Object gAddr;
            private Object searchValue;
            private Object status;
            private String createBy;
            /**
             * Kept as raw text; nothing here parses it into a date or checks its format.
             */
            private String createTime;
            private Object updateBy;
            private Object updateTime;
            private Object remarks;
            /**
             * Nested paging pair, null until setParams is called; reading
             * getParams().getPageSize() without a check throws NullPointerException.
             */
            private ParamsDTO params;
            /**
             * This entry's pageSize and pageNum are Strings, separate from DataDTO's and
             * ParamsDTO's int fields of the same names. Numeric use needs Integer.parseInt, which
             * throws NumberFormatException for null or non-numeric text.
             */
            private String pageSize;
            private String pageNum;
            private Object orderByColumn;
            private Object isAsc;
            private Object sqlMap;
            /**
             * Wildcard lists: elements read through them come back as Object, and only null can be
             * added through a List<?> reference. All three start null.
             */
            private List<?> scEcomGoodsAttrList;
            private List<?> scEcomGoodsValList;
            private List<?> scEcomGoodsSyList;
            private Object sycode;
            private Object sypathName;

            /**
             * Returns the stored Object unchanged; it is null until setSearchValue is called.
             */
            public Object getSearchValue() {
                return searchValue;
            }

            public void setSearchValue(Object searchValue) {
                this.searchValue = searchValue;
            }

            public Object getStatus() {
                return status;
            }

            public void setStatus(Object status) {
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

            /**
             * Returns the String form, not DataDTO's int pageSize. For example, "10" must be
             * parsed before arithmetic, and "" or null fails parsing.
             */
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

            /**
             * Typed String, so no cast is needed, but the value may still be null.
             */
            public String getGcode() {
                return gcode;
            }

            public void setGcode(String gcode) {
                this.gcode = gcode;
            }

            public String getGname() {
                return gname;
            }

            public void setGname(String gname) {
                this.gname = gname;
            }

            public Object getViewCode() {
                return viewCode;
            }

            public void setViewCode(Object viewCode) {
                this.viewCode = viewCode;
            }

            public Object getViewName() {
                return viewName;
            }

            public void setViewName(Object viewName) {
                this.viewName = viewName;
            }

            public String getCateCode() {
                return cateCode;
            }

            public void setCateCode(String cateCode) {
                this.cateCode = cateCode;
            }

            public Object getShopCode() {
                return shopCode;
            }

            public void setShopCode(Object shopCode) {
                this.shopCode = shopCode;
            }

            public Object getBrandName() {
                return brandName;
            }

            public void setBrandName(Object brandName) {
                this.brandName = brandName;
            }

            public Object getGuigeName() {
                return guigeName;
            }

            public void setGuigeName(Object guigeName) {
                this.guigeName = guigeName;
            }

            public Object getUnitCode() {
                return unitCode;
            }

            public void setUnitCode(Object unitCode) {
                this.unitCode = unitCode;
            }

            public String getGimg() {
                return gimg;
            }

            public void setGimg(String gimg) {
                this.gimg = gimg;
            }

            public Object getGdes() {
                return gdes;
            }

            public void setGdes(Object gdes) {
                this.gdes = gdes;
            }

            public String getGimg2() {
                return gimg2;
            }

            public void setGimg2(String gimg2) {
                this.gimg2 = gimg2;
            }

            public Object getGtype() {
                return gtype;
            }

            public void setGtype(Object gtype) {
                this.gtype = gtype;
            }

            /**
             * Returns 0 for an entry whose gsort was never set, so sorting on it groups every
             * unset entry together.
             */
            public int getGsort() {
                return gsort;
            }

            public void setGsort(int gsort) {
                this.gsort = gsort;
            }

            public Object getGinPrice() {
                return ginPrice;
            }

            public void setGinPrice(Object ginPrice) {
                this.ginPrice = ginPrice;
            }

            /**
             * Returns the whole-number value as stored; nothing here derives it from goutPrice or
             * ginPrice.
             */
            public int getGmarketPrice() {
                return gmarketPrice;
            }

            public void setGmarketPrice(int gmarketPrice) {
                this.gmarketPrice = gmarketPrice;
            }

            /**
             * A binary double: sums of such prices can pick up rounding error, for example 0.1 +
             * 0.2 gives 0.30000000000000004. Totals that must be exact need BigDecimal or rounding
             * at display time.
             */
            public double getGoutPrice() {
                return goutPrice;
            }

            public void setGoutPrice(double goutPrice) {
                this.goutPrice = goutPrice;
            }

            public Object getGcounts() {
                return gcounts;
            }

            public void setGcounts(Object gcounts) {
                this.gcounts = gcounts;
            }

            public Object getGcountstype() {
                return gcountstype;
            }

            public void setGcountstype(Object gcountstype) {
                this.gcountstype = gcountstype;
            }

            public Object getGsalenum() {
                return gsalenum;
            }

            public void setGsalenum(Object gsalenum) {
                this.gsalenum = gsalenum;
            }

            public Object getGlimitnum() {
                return glimitnum;
            }

            public void setGlimitnum(Object glimitnum) {
                this.glimitnum = glimitnum;
            }

            public Object getGlimittype() {
                return glimittype;
            }

            public void setGlimittype(Object glimittype) {
                this.glimittype = glimittype;
            }

            public Object getGzhekou1() {
                return gzhekou1;
            }

            public void setGzhekou1(Object gzhekou1) {
                this.gzhekou1 = gzhekou1;
            }

            public Object getGzhekou2() {
                return gzhekou2;
            }

            public void setGzhekou2(Object gzhekou2) {
                this.gzhekou2 = gzhekou2;
            }

            public Object getGzhekou3() {
                return gzhekou3;
            }

            public void setGzhekou3(Object gzhekou3) {
                this.gzhekou3 = gzhekou3;
            }

            public Object getGfanh1() {
                return gfanh1;
            }

            public void setGfanh1(Object gfanh1) {
                this.gfanh1 = gfanh1;
            }

            public Object getGfanh2() {
                return gfanh2;
            }

            public void setGfanh2(Object gfanh2) {
                this.gfanh2 = gfanh2;
            }

            public Object getGfanhPt() {
                return gfanhPt;
            }

            public void setGfanhPt(Object gfanhPt) {
                this.gfanhPt = gfanhPt;
            }

            public Object getGfanhTech() {
                return gfanhTech;
            }

            public void setGfanhTech(Object gfanhTech) {
                this.gfanhTech = gfanhTech;
            }

            public Object getGfanj() {
                return gfanj;
            }

            public void setGfanj(Object gfanj) {
                this.gfanj = gfanj;
            }

            public Object getGhaoj() {
                return ghaoj;
            }

            public void setGhaoj(Object ghaoj) {
                this.ghaoj = ghaoj;
            }

            public Object getReturnMoneyEmp1() {
                return returnMoneyEmp1;
            }

            public void setReturnMoneyEmp1(Object returnMoneyEmp1) {
                this.returnMoneyEmp1 = returnMoneyEmp1;
            }

            public Object getReturnMoneyEmp2() {
                return returnMoneyEmp2;
            }

            public void setReturnMoneyEmp2(Object returnMoneyEmp2) {
                this.returnMoneyEmp2 = returnMoneyEmp2;
            }

            public Object getReturnMoneyEmp3() {
                return returnMoneyEmp3;
            }

            public void setReturnMoneyEmp3(Object returnMoneyEmp3) {
                this.returnMoneyEmp3 = returnMoneyEmp3;
            }

            public Object getReturnMoneyEmp4() {
                return returnMoneyEmp4;
            }

            public void setReturnMoneyEmp4(Object returnMoneyEmp4) {
                this.returnMoneyEmp4 = returnMoneyEmp4;
            }

            public Object getReturnMoneyArea1() {
                return returnMoneyArea1;
            }

            public void setReturnMoneyArea1(Object returnMoneyArea1) {
                this.returnMoneyArea1 = returnMoneyArea1;
            }

            public Object getReturnMoneyArea2() {
                return returnMoneyArea2;
            }

            public void setReturnMoneyArea2(Object returnMoneyArea2) {
                this.returnMoneyArea2 = returnMoneyArea2;
            }

            public Object getReturnMoneyArea3() {
                return returnMoneyArea3;
            }

            public void setReturnMoneyArea3(Object returnMoneyArea3) {
                this.returnMoneyArea3 = returnMoneyArea3;
            }

            public Object getReturnMoneyArea4() {
                return returnMoneyArea4;
            }

            public void setReturnMoneyArea4(Object returnMoneyArea4) {
                this.returnMoneyArea4 = returnMoneyArea4;
            }

            /**
             * Returns a primitive int, so 0 stands for both "set to 0" and "never set".
             */
            public int getGisindex() {
                return gisindex;
            }

            public void setGisindex(int gisindex) {
                this.gisindex = gisindex;
            }

            public Object getGiscate() {
                return giscate;
            }

            public void setGiscate(Object giscate) {
                this.giscate = giscate;
            }

            public Object getGishot() {
                return gishot;
            }

            public void setGishot(Object gishot) {
                this.gishot = gishot;
            }

            public Object getGweight() {
                return gweight;
            }

            public void setGweight(Object gweight) {
                this.gweight = gweight;
            }

            public Object getGvolume() {
                return gvolume;
            }

            public void setGvolume(Object gvolume) {
                this.gvolume = gvolume;
            }

            public Object getHuoSettingId() {
                return huoSettingId;
            }

            public void setHuoSettingId(Object huoSettingId) {
                this.huoSettingId = huoSettingId;
            }

            public Object getQrCode() {
                return qrCode;
            }

            public void setQrCode(Object qrCode) {
                this.qrCode = qrCode;
            }

            public String getGmsg() {
                return gmsg;
            }

            public void setGmsg(String gmsg) {
                this.gmsg = gmsg;
            }

            public String getCateName() {
                return cateName;
            }

            public void setCateName(String cateName) {
                this.cateName = cateName;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            /**
             * The accessor spells the name with a capital G while the field is gUnit; the same
             * holds for getGVedio and getGAddr. Renaming either the field or the accessor does not
             * rename the other.
             */
            public Object getGUnit() {
                return gUnit;
            }

            public void setGUnit(Object gUnit) {
                this.gUnit = gUnit;
            }

            public Object getLotteryBaseNo() {
                return lotteryBaseNo;
            }

            public void setLotteryBaseNo(Object lotteryBaseNo) {
                this.lotteryBaseNo = lotteryBaseNo;
            }

            public Object getGimg3() {
                return gimg3;
            }

            public void setGimg3(Object gimg3) {
                this.gimg3 = gimg3;
            }

            /**
             * Returns the stored list reference, so the caller shares it with this entry; the
             * result is null until setScEcomGoodsAttrList is called.
             */
            public List<?> getScEcomGoodsAttrList() {
                return scEcomGoodsAttrList;
            }

            /**
             * Keeps the caller's list reference rather than a copy, so later changes to that list
             * are visible through the getter.
             */
            public void setScEcomGoodsAttrList(List<?> scEcomGoodsAttrList) {
                this.scEcomGoodsAttrList = scEcomGoodsAttrList;
            }

            public List<?> getScEcomGoodsValList() {
                return scEcomGoodsValList;
            }

            public void setScEcomGoodsValList(List<?> scEcomGoodsValList) {
                this.scEcomGoodsValList = scEcomGoodsValList;
            }

            public List<?> getScEcomGoodsSyList() {
                return scEcomGoodsSyList;
            }

            public void setScEcomGoodsSyList(List<?> scEcomGoodsSyList) {
                this.scEcomGoodsSyList = scEcomGoodsSyList;
            }

            public Object getSycode() {
                return sycode;
            }

            public void setSycode(Object sycode) {
                this.sycode = sycode;
            }

            public Object getSypathName() {
                return sypathName;
            }

            public void setSypathName(Object sypathName) {
                this.sypathName = sypathName;
            }

            /**
             * Returns 0 when the count was never set.
             */
            public int getPayUserCount() {
                return payUserCount;
            }

            public void setPayUserCount(int payUserCount) {
                this.payUserCount = payUserCount;
            }

            public Object getExpectNo() {
                return expectNo;
            }

            public void setExpectNo(Object expectNo) {
                this.expectNo = expectNo;
            }

            /**
             * Typed Object, unlike the String areaCode in FindWineOrderDetailEntity.DataDTO, so
             * reading it as text needs a cast or toString.
             */
            public Object getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(Object areaCode) {
                this.areaCode = areaCode;
            }

            public Object getAreaName() {
                return areaName;
            }

            public void setAreaName(Object areaName) {
                this.areaName = areaName;
            }

            public Object getHuoTime() {
                return huoTime;
            }

            public void setHuoTime(Object huoTime) {
                this.huoTime = huoTime;
            }

            public Object getTruckTypes() {
                return truckTypes;
            }

            public void setTruckTypes(Object truckTypes) {
                this.truckTypes = truckTypes;
            }

            public Object getHuoTime1() {
                return huoTime1;
            }

            public void setHuoTime1(Object huoTime1) {
                this.huoTime1 = huoTime1;
            }

            public Object getHuoTime2() {
                return huoTime2;
            }

            public void setHuoTime2(Object huoTime2) {
                this.huoTime2 = huoTime2;
            }

            public Object getGVedio() {
                return gVedio;
            }

            public void setGVedio(Object gVedio) {
                this.gVedio = gVedio;
            }

            public Object getReviewStatus() {
                return reviewStatus;
            }

            public void setReviewStatus(Object reviewStatus) {
                this.reviewStatus = reviewStatus;
            }

            public Object getGAddr() {
                return gAddr;
            }

            public void setGAddr(Object gAddr) {
                this.gAddr = gAddr;
            }

            /**
             * A third pageSize and pageNum pair, typed int, nested inside an entry. Setting it
             * does not change the entry's String fields or DataDTO's ints, so the three pairs can
             * disagree.
             */
            public static class ParamsDTO {
                private int pageSize;
                private int pageNum;

                /**
                 * Returns 0 when unset, the same as an explicit 0.
                 */
                public int getPageSize() {
                    return pageSize;
                }

                public void setPageSize(int pageSize) {
                    this.pageSize = pageSize;
                }

                public int getPageNum() {
                    return pageNum;
                }

                /**
                 * Overwrites pageNum with no range check; negative values are kept as given.
                 */
                public void setPageNum(int pageNum) {
                    this.pageNum = pageNum;
                }
            }
        }
    }
}
