/*
 * Request body of the daily check-in.
 */
package com.zalvalio.cheers.entity;

public class SignSaveBody {
    private String signDate;
    private String signType;

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }
}
