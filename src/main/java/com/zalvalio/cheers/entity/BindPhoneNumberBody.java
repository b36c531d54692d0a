/*
 * Request body that binds a phone number, checked by its SMS code, to a third-party login.
 */
package com.zalvalio.cheers.entity;

public class BindPhoneNumberBody {
    private String phoneNumber;
    private String verifyCode;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
