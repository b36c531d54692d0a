/*
 * One page of the user's votes: list and total.
 */
package com.zalvalio.cheers.entity;

import java.util.List;

public class ListVoteEntity {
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
            private String vCode;
            private String vTitle;
            private String createTime;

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

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
