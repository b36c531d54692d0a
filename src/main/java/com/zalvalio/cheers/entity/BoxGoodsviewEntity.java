/*
 * Reply data of the goods detail call: code, name, images, price and member (VIP) price, sales
 * count and the detail text (HTML).
 */
package com.zalvalio.cheers.entity;

import java.util.List;

public class BoxGoodsviewEntity {
    public static class DataDTO {
        private String gcode;
        private String gname;
        private String gimg;
        private List<String> gimgs;
        private String goutPrice;
        private String vipPrice;
        private String gsalenum;
        private String gdes;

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

        public List<String> getGimgs() {
            return gimgs;
        }

        public void setGimgs(List<String> gimgs) {
            this.gimgs = gimgs;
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

        public String getGdes() {
            return gdes;
        }

        public void setGdes(String gdes) {
            this.gdes = gdes;
        }
    }
}
