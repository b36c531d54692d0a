/*
 * Request body of a user report: reported user, reason and text.
 */
package com.zalvalio.cheers.entity;

public class ComplainaddBody {
    private String userCode;
    private String reportReason;
    private String reportContent;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getReportReason() {
        return reportReason;
    }

    public void setReportReason(String reportReason) {
        this.reportReason = reportReason;
    }

    public String getReportContent() {
        return reportContent;
    }

    public void setReportContent(String reportContent) {
        this.reportContent = reportContent;
    }
}
