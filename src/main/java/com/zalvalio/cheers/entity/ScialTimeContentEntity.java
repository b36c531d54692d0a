/*
 * One timeline post.
 */
package com.zalvalio.cheers.entity;

public class ScialTimeContentEntity {
    public static class DataDTO {
        private String contContent;
        private String contImg;
        private String contVideo;
        private String contVideoImg;
        private String createTime;
        private String likeNum;
        private String replyNum;
        private String transmitNum;
        private String myIsLike;
        private String myIsReply;

        public String getContContent() {
            return contContent;
        }

        public void setContContent(String contContent) {
            this.contContent = contContent;
        }

        public String getContImg() {
            return contImg;
        }

        public void setContImg(String contImg) {
            this.contImg = contImg;
        }

        public String getContVideo() {
            return contVideo;
        }

        public void setContVideo(String contVideo) {
            this.contVideo = contVideo;
        }

        public String getContVideoImg() {
            return contVideoImg;
        }

        public void setContVideoImg(String contVideoImg) {
            this.contVideoImg = contVideoImg;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(String likeNum) {
            this.likeNum = likeNum;
        }

        public String getReplyNum() {
            return replyNum;
        }

        public void setReplyNum(String replyNum) {
            this.replyNum = replyNum;
        }

        public String getTransmitNum() {
            return transmitNum;
        }

        public void setTransmitNum(String transmitNum) {
            this.transmitNum = transmitNum;
        }

        public String getMyIsLike() {
            return myIsLike;
        }

        public void setMyIsLike(String myIsLike) {
            this.myIsLike = myIsLike;
        }

        public String getMyIsReply() {
            return myIsReply;
        }

        public void setMyIsReply(String myIsReply) {
            this.myIsReply = myIsReply;
        }
    }
}
