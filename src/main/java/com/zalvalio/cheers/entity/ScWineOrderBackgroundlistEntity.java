/*
 * The party background images.
 */
package com.zalvalio.cheers.entity;

import java.util.List;

public class ScWineOrderBackgroundlistEntity {
    public static class DataDTO {
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO {
            private String backBackimg;
            private String backName;

            public String getBackBackimg() {
                return backBackimg;
            }

            public void setBackBackimg(String backBackimg) {
                this.backBackimg = backBackimg;
            }

            public String getBackName() {
                return backName;
            }

            public void setBackName(String backName) {
                this.backName = backName;
            }
        }
    }
}
