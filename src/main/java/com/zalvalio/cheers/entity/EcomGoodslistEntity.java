/*
 * One page of shop goods: list and total; each goods has its price and its member (VIP) price.
 */
package com.zalvalio.cheers.entity;

import java.util.List;

public class EcomGoodslistEntity {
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
            private String gcode;
            private String gname;
            private String gimg;
            private String goutPrice;
            private String vipPrice;
            private String gsalenum;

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

            public String getGimg() {
                return gimg;
            }

            public void setGimg(String gimg) {
                this.gimg = gimg;
            }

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

            public String getGsalenum() {
                return gsalenum;
            }

            public void setGsalenum(String gsalenum) {
                this.gsalenum = gsalenum;
            }
        }
    }
}
