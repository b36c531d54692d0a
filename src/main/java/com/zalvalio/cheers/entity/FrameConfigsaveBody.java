/*
 * Holds three notice settings as strings, each read and written through its own getter and setter,
 * with no checks or defaults.
 */
package com.zalvalio.cheers.entity;

public class FrameConfigsaveBody {

    private String noticeTask;
    private String noticeSms;

    public String getNoticeTask() {
        return noticeTask;
    }

    public void setNoticeTask(String noticeTask) {
        this.noticeTask = noticeTask;
    }

    public String getNoticeSms() {
        return noticeSms;
    }

    public void setNoticeSms(String noticeSms) {
        this.noticeSms = noticeSms;
    }

    public String getNoticeMonitor() {
        return noticeMonitor;
    }

    public void setNoticeMonitor(String noticeMonitor) {
        this.noticeMonitor = noticeMonitor;
    }

    /**
     * Declared below the accessors that use it, which Java allows; it stays null until
     * setNoticeMonitor is called.
     */
    private String noticeMonitor;
}
