/*
 * One page of the shopping cart: lines with their goods and check state.
 */
package com.zalvalio.cheers.entity;

import java.util.List;

public class ShoppingcartlistEntity {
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
            private String detailCode;
            private String gCode;
            private String gname;
            private String gimg;
            private int gOrderCount;
            private boolean isCheck;
            private ScEcomGoodsDTO scEcomGoods;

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

            public int getGOrderCount() {
                return gOrderCount;
            }

            public void setGOrderCount(int gOrderCount) {
                this.gOrderCount = gOrderCount;
            }

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean isCheck) {
                this.isCheck = isCheck;
            }

            public ScEcomGoodsDTO getScEcomGoods() {
                return scEcomGoods;
            }

            public void setScEcomGoods(ScEcomGoodsDTO scEcomGoods) {
                this.scEcomGoods = scEcomGoods;
            }

            public static class ScEcomGoodsDTO {
                private String goutPrice;
                private String vipPrice;

                public String getGoutPrice() {
                    return goutPrice;
                }

                public void setGoutPrice(String goutPrice) {
                    this.goutPrice = goutPrice;
                }

                public String getVipPrice() {
                    return vipPrice;
                }

                public void setVipPrice(String vipPrice) {
                    this.vipPrice = vipPrice;
                }
            }
        }
    }
}
