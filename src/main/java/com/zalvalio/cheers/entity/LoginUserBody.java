/*
 * Holds five login related strings, a parent id, device number, view code, phone number and
 * password, each with a plain getter and setter and no checks.
 */
package com.zalvalio.cheers.entity;

public class LoginUserBody {

    private String parentId;
    private String deviceNo;
    private String viewCode;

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

    public String getViewCode() {
        return viewCode;
    }

    public void setViewCode(String viewCode) {
        this.viewCode = viewCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Declared after the accessors that use them, which Java permits; both stay null until their
     * setters are called.
     */
    private String phoneNumber;
    private String password;
}
