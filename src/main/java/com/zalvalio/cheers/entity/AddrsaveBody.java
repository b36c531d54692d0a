/*
 * Request body of the address save call; isDefault 1 marks the default address, areaNames is the
 * region as shown.
 */
package com.zalvalio.cheers.entity;

public class AddrsaveBody {
    private String addrCode;
    private String userCode;
    private String userName;
    private String userMobile;
    private String areaCode;
    private String areaNames;
    private String addrAddr;
    private String addrDes;
    private String addrSort;
    private int isDefault;

    public String getAddrCode() {
        return addrCode;
    }

    public void setAddrCode(String addrCode) {
        this.addrCode = addrCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaNames() {
        return areaNames;
    }

    public void setAreaNames(String areaNames) {
        this.areaNames = areaNames;
    }

    public String getAddrAddr() {
        return addrAddr;
    }

    public void setAddrAddr(String addrAddr) {
        this.addrAddr = addrAddr;
    }

    public String getAddrDes() {
        return addrDes;
    }

    public void setAddrDes(String addrDes) {
        this.addrDes = addrDes;
    }

    public String getAddrSort() {
        return addrSort;
    }

    public void setAddrSort(String addrSort) {
        this.addrSort = addrSort;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
