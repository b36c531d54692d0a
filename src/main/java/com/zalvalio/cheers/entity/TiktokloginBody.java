/*
 * Request body of the TikTok login.
 */
package com.zalvalio.cheers.entity;

public class TiktokloginBody {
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
