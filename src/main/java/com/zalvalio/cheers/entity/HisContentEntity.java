/*
 * One page of a user's timeline posts, each with its replies.
 */
package com.zalvalio.cheers.entity;

import java.util.List;

public class HisContentEntity {
    public static class DataDTO {
        private List<ListDTO> list;
        private int total;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class ListDTO {
            private String contentCode;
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
            private List<ReplyDTO> replyList;

            public String getContentCode() {
                return contentCode;
            }

            public void setContentCode(String contentCode) {
                this.contentCode = contentCode;
            }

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

            public List<ReplyDTO> getReplyList() {
                return replyList;
            }

            public void setReplyList(List<ReplyDTO> replyList) {
                this.replyList = replyList;
            }

            public static class ReplyDTO {
                private String userName2;
                private String replyMsg;

                public String getUserName2() {
                    return userName2;
                }

                public void setUserName2(String userName2) {
                    this.userName2 = userName2;
                }

                public String getReplyMsg() {
                    return replyMsg;
                }

                public void setReplyMsg(String replyMsg) {
                    this.replyMsg = replyMsg;
                }
            }
        }
    }
}
