/*
 * Wraps a user information reply: an int code, a text message, and a nested DataDTO that carries
 * the user's code plus a set of text, audio, video and camera settings. The outer object holds
 * only a reference to DataDTO, so data stays null until set, and readers must check it before
 * calling its getters.
 */
package com.zalvalio.cheers.entity;

/**
 * 远程方法查询用户信息
 */
public class SwUserInfoEntity {
    /**
     * Because this is a primitive int, an unset code reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int code;

    private DataDTO data;

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * The types are mixed: the text, audio-all, join, camera and ouType values are strings, while
     * swCode, audioStatus and videoStatus are ints. The same kind of status is therefore compared
     * as text in one place and as a number in another.
     */
    public static class DataDTO {
        private String textAllStatus;
        private String textStatus;
        private String audioAllStatus;
        private String joinApply;
        private String cameraDirection;
        private String ouType;
        /**
         * audioStatus : 0
         * userCode : usercode008
         * audioAllStatus : 1
         * videoStatus : 1
         */
        private int swCode;
        /**
         * The sample above shows audioAllStatus as 1, but that field is a String here; only
         * audioStatus and videoStatus are ints, and they default to 0 when unset.
         */
        private int audioStatus;
        private String userCode;
        private int videoStatus;

        public String getTextAllStatus() {
            return textAllStatus;
        }

        public void setTextAllStatus(String textAllStatus) {
            this.textAllStatus = textAllStatus;
        }

        public String getTextStatus() {
            return textStatus;
        }

        public void setTextStatus(String textStatus) {
            this.textStatus = textStatus;
        }

        public String getAudioAllStatus() {
            return audioAllStatus;
        }

        public void setAudioAllStatus(String audioAllStatus) {
            this.audioAllStatus = audioAllStatus;
        }

        public String getJoinApply() {
            return joinApply;
        }

        public void setJoinApply(String joinApply) {
            this.joinApply = joinApply;
        }

        public String getCameraDirection() {
            return cameraDirection;
        }

        public void setCameraDirection(String cameraDirection) {
            this.cameraDirection = cameraDirection;
        }

        public String getOuType() {
            return ouType;
        }

        public void setOuType(String ouType) {
            this.ouType = ouType;
        }

        public int getSwCode() {
            return swCode;
        }

        public void setSwCode(int swCode) {
            this.swCode = swCode;
        }

        public int getAudioStatus() {
            return audioStatus;
        }

        public void setAudioStatus(int audioStatus) {
            this.audioStatus = audioStatus;
        }

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public int getVideoStatus() {
            return videoStatus;
        }

        public void setVideoStatus(int videoStatus) {
            this.videoStatus = videoStatus;
        }
    }
}
