/*
 * Pairs an applyCode with an applyStatus, both Strings; the status is free text and the class
 * accepts any value, including null.
 */
package com.zalvalio.cheers.entity;

public class ScSocialRelationApplyeditBody {
    private String applyCode;
    private String applyStatus;

    public String getApplyCode() {
        return applyCode;
    }

    public void setApplyCode(String applyCode) {
        this.applyCode = applyCode;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }
}
