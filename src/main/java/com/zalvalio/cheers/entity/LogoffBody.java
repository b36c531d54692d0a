/*
 * Request body of the log-off call.
 */
package com.zalvalio.cheers.entity;

public class LogoffBody {
    private String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
