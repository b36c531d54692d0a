/*
 * Request body of the WeChat and QQ logins.
 */
package com.zalvalio.cheers.entity;

public class WechatloginBody {
    private String parentId;
    private String deviceNo;

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }
}
