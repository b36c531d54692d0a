/*
 * State of a WeChat withdrawal transfer.
 */
package com.zalvalio.cheers.entity;

public class ExtractStatusEntity {
    public static class DataDTO {
        private String appid;
        private String mch_id;
        private String package_info;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getMch_id() {
            return mch_id;
        }

        public void setMch_id(String mch_id) {
            this.mch_id = mch_id;
        }

        public String getPackage_info() {
            return package_info;
        }

        public void setPackage_info(String package_info) {
            this.package_info = package_info;
        }
    }
}
