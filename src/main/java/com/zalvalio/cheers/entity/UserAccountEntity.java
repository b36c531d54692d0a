/*
 * Models a paged reply of account records: an int code and a message, then a DataDTO with total,
 * pageNum, pageSize and a list of ListDto rows. Each row describes one money movement for a user,
 * with its platform, currency names, amounts, order number and time. Every level is a plain
 * holder, and nothing ties total to the list size or checks pageNum against pageSize.
 */
package com.zalvalio.cheers.entity;

import java.util.List;

public class UserAccountEntity {

    /**
     * code : 1
     * msg : success
     */

    private int code;
    /**
     * msg stays null until set, while code above is a primitive and reads 0 when unset.
     */
    private String msg;
    /**
     * total : 13
     * pageNum : 1
     * pageSize : 10
     */

    private DataDTO data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * No page count is stored, so it must be derived: with total 13 and pageSize 10, ceil(13 /
         * 10) gives 2 pages, and pageNum 2 holds the remaining 3 rows.
         */
        private int total;
        private int pageNum;
        private int pageSize;
        /**
         * userCode : usercode001
         * ptCode : 2341456
         * cCode : RMB
         * acMoney : 1.51
         * acAmt : 0.08
         * acDes : null
         * userHeader : null
         * ptName : 微信公众号
         * cname : 人民币
         * cmath : 元
         */

        private List<ListDto> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, not a copy, and returns null if setList was never
         * called.
         */
        public List<ListDto> getList() {
            return list;
        }

        /**
         * Keeps the caller's list reference as is, so later edits to that list are visible through
         * getList.
         */
        public void setList(List<ListDto> list) {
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
         * Represents one record row; all fields start null and are returned exactly as set.
         */
        public static class ListDto {
            private String acCode;
            private String userCode;
            private String ptCode;
            private String cCode;
            private String orderno;
            /**
             * acMoney and acAmt are strings, such as 1.51 and 0.08 in the sample above, so this
             * class does no rounding or arithmetic on them.
             */
            private String acMoney;
            private String acAmt;
            /**
             * This field is typed Object rather than String, so whatever is set comes back uncast,
             * and readers must check its type before use.
             */
            private Object acDes;
            private String userName;
            private Object userHeader;
            private String ptName;
            private String cname;
            private String cmath;
            private String createTime;
            // 0出金 1充值
            private String extractType;

            /**
             * Returns the type as a string, so it must be compared as text such as "0", not as a
             * number.
             */
            public String getExtractType() {
                return extractType;
            }

            public void setExtractType(String extractType) {
                this.extractType = extractType;
            }

            public String getAcCode() {
                return acCode;
            }

            public void setAcCode(String acCode) {
                this.acCode = acCode;
            }

            public String getUserCode() {
                return userCode;
            }

            public void setUserCode(String userCode) {
                this.userCode = userCode;
            }

            public String getPtCode() {
                return ptCode;
            }

            public void setPtCode(String ptCode) {
                this.ptCode = ptCode;
            }

            /**
             * The accessor names keep a lowercase c after get and set to match the field cCode,
             * and code that finds this pair by method name depends on that spelling.
             */
            public String getcCode() {
                return cCode;
            }

            public void setcCode(String cCode) {
                this.cCode = cCode;
            }

            public String getOrderno() {
                return orderno;
            }

            public void setOrderno(String orderno) {
                this.orderno = orderno;
            }

            public String getAcMoney() {
                return acMoney;
            }

            public void setAcMoney(String acMoney) {
                this.acMoney = acMoney;
            }

            public String getAcAmt() {
                return acAmt;
            }

            public void setAcAmt(String acAmt) {
                this.acAmt = acAmt;
            }

            public Object getAcDes() {
                return acDes;
            }

            public void setAcDes(Object acDes) {
                this.acDes = acDes;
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

            public String getPtName() {
                return ptName;
            }

            public void setPtName(String ptName) {
                this.ptName = ptName;
            }

            public String getCname() {
                return cname;
            }

            public void setCname(String cname) {
                this.cname = cname;
            }

            public String getCmath() {
                return cmath;
            }

            public void setCmath(String cmath) {
                this.cmath = cmath;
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
