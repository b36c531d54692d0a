/*
 * One banner of the shop page: image URL and name.
 */
package com.zalvalio.cheers.entity;

public class BannerEntity {
    public static class DataDTO {
        private String bimg;
        private String bname;

        public String getBimg() {
            return bimg;
        }

        public void setBimg(String bimg) {
            this.bimg = bimg;
        }

        public String getBname() {
            return bname;
        }

        public void setBname(String bname) {
            this.bname = bname;
        }
    }
}
