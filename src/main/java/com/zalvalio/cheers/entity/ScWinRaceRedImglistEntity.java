/*
 * The red-packet skins: code, name and the four images of each.
 */
package com.zalvalio.cheers.entity;

import java.util.List;

public class ScWinRaceRedImglistEntity {
    public static class DataDTO {
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO {
            private String imgCode;
            private String imgName;
            private String imgUrl;
            private String imgUrl0;
            private String imgUrl1;
            private String imgUrl2;

            public String getImgCode() {
                return imgCode;
            }

            public void setImgCode(String imgCode) {
                this.imgCode = imgCode;
            }

            public String getImgName() {
                return imgName;
            }

            public void setImgName(String imgName) {
                this.imgName = imgName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getImgUrl0() {
                return imgUrl0;
            }

            public void setImgUrl0(String imgUrl0) {
                this.imgUrl0 = imgUrl0;
            }

            public String getImgUrl1() {
                return imgUrl1;
            }

            public void setImgUrl1(String imgUrl1) {
                this.imgUrl1 = imgUrl1;
            }

            public String getImgUrl2() {
                return imgUrl2;
            }

            public void setImgUrl2(String imgUrl2) {
                this.imgUrl2 = imgUrl2;
            }
        }
    }
}
