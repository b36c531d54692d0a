/*
 * One socket frame: sender, receiver, name and avatar, time in Unix seconds, message type, opType,
 * the message text and the room payload (opConfig). Values are strings, except the vote count and
 * the selection flag of a vote option.
 */
package com.pk.im.entity;

import java.util.List;

public class SocketBody {
    private String from;
    private String to;
    private String name;
    private String photo;
    private String date;
    private String type;
    private String opType;
    private String orderCode;
    private TextDTO text;
    private OpConfigDTO opConfig;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOpType() {
        return opType;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public TextDTO getText() {
        return text;
    }

    public void setText(TextDTO text) {
        this.text = text;
    }

    public OpConfigDTO getOpConfig() {
        return opConfig;
    }

    public void setOpConfig(OpConfigDTO opConfig) {
        this.opConfig = opConfig;
    }

    public static class TextDTO {
        private String type;
        private String message;
        private String title;
        private String img;
        private String voiceUrl;
        private String voiceSeconds;
        private String videoUrl;
        private String videoThumbImg;
        private String videoSeconds;
        private String redMoney;
        private String redTitle;
        private String redImg;
        private String redImg0;
        private String redImg1;
        private String redImg2;
        private String receive;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public void setVoiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }

        public String getVoiceSeconds() {
            return voiceSeconds;
        }

        public void setVoiceSeconds(String voiceSeconds) {
            this.voiceSeconds = voiceSeconds;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoThumbImg() {
            return videoThumbImg;
        }

        public void setVideoThumbImg(String videoThumbImg) {
            this.videoThumbImg = videoThumbImg;
        }

        public String getVideoSeconds() {
            return videoSeconds;
        }

        public void setVideoSeconds(String videoSeconds) {
            this.videoSeconds = videoSeconds;
        }

        public String getRedMoney() {
            return redMoney;
        }

        public void setRedMoney(String redMoney) {
            this.redMoney = redMoney;
        }

        public String getRedTitle() {
            return redTitle;
        }

        public void setRedTitle(String redTitle) {
            this.redTitle = redTitle;
        }

        public String getRedImg() {
            return redImg;
        }

        public void setRedImg(String redImg) {
            this.redImg = redImg;
        }

        public String getRedImg0() {
            return redImg0;
        }

        public void setRedImg0(String redImg0) {
            this.redImg0 = redImg0;
        }

        public String getRedImg1() {
            return redImg1;
        }

        public void setRedImg1(String redImg1) {
            this.redImg1 = redImg1;
        }

        public String getRedImg2() {
            return redImg2;
        }

        public void setRedImg2(String redImg2) {
            this.redImg2 = redImg2;
        }

        public String getReceive() {
            return receive;
        }

        public void setReceive(String receive) {
            this.receive = receive;
        }
    }

    public static class OpConfigDTO {
        private String raceNo;
        private String orderNo;
        private String img;
        private String to;
        private String toName;
        private String from;
        private String fromName;
        private String chatType;
        private String isHost;
        private String rank;
        private String isVip;
        private String rbMoney;
        private String rewardMoney;
        private String userCode;
        private String swCode;
        private String gameId;
        private String gameType;
        private String gameStep;
        private String diceNum;
        private String playUserCode;
        private String playUserName;
        private String playUserHeader;
        private String gameResult;
        private String userCode2;
        private String userName2;
        private String userHeader2;
        private String userName;
        private String userHeader;
        private String selectType;
        private String selectType2;
        private List<VoteItemDTO> voteItem;
        private int vNums;
        private String vTitle;
        private String vCode;
        private String vTo;

        public String getRaceNo() {
            return raceNo;
        }

        public void setRaceNo(String raceNo) {
            this.raceNo = raceNo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTo() {
            return to;
        }

        public void setTo(String to) {
            this.to = to;
        }

        public String getToName() {
            return toName;
        }

        public void setToName(String toName) {
            this.toName = toName;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getFromName() {
            return fromName;
        }

        public void setFromName(String fromName) {
            this.fromName = fromName;
        }

        public String getChatType() {
            return chatType;
        }

        public void setChatType(String chatType) {
            this.chatType = chatType;
        }

        public String getIsHost() {
            return isHost;
        }

        public void setIsHost(String isHost) {
            this.isHost = isHost;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getIsVip() {
            return isVip;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        public String getRbMoney() {
            return rbMoney;
        }

        public void setRbMoney(String rbMoney) {
            this.rbMoney = rbMoney;
        }

        public String getRewardMoney() {
            return rewardMoney;
        }

        public void setRewardMoney(String rewardMoney) {
            this.rewardMoney = rewardMoney;
        }

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public String getSwCode() {
            return swCode;
        }

        public void setSwCode(String swCode) {
            this.swCode = swCode;
        }

        public String getGameId() {
            return gameId;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public String getGameType() {
            return gameType;
        }

        public void setGameType(String gameType) {
            this.gameType = gameType;
        }

        public String getGameStep() {
            return gameStep;
        }

        public void setGameStep(String gameStep) {
            this.gameStep = gameStep;
        }

        public String getDiceNum() {
            return diceNum;
        }

        public void setDiceNum(String diceNum) {
            this.diceNum = diceNum;
        }

        public String getPlayUserCode() {
            return playUserCode;
        }

        public void setPlayUserCode(String playUserCode) {
            this.playUserCode = playUserCode;
        }

        public String getPlayUserName() {
            return playUserName;
        }

        public void setPlayUserName(String playUserName) {
            this.playUserName = playUserName;
        }

        public String getPlayUserHeader() {
            return playUserHeader;
        }

        public void setPlayUserHeader(String playUserHeader) {
            this.playUserHeader = playUserHeader;
        }

        public String getGameResult() {
            return gameResult;
        }

        public void setGameResult(String gameResult) {
            this.gameResult = gameResult;
        }

        public String getUserCode2() {
            return userCode2;
        }

        public void setUserCode2(String userCode2) {
            this.userCode2 = userCode2;
        }

        public String getUserName2() {
            return userName2;
        }

        public void setUserName2(String userName2) {
            this.userName2 = userName2;
        }

        public String getUserHeader2() {
            return userHeader2;
        }

        public void setUserHeader2(String userHeader2) {
            this.userHeader2 = userHeader2;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserHeader() {
            return userHeader;
        }

        public void setUserHeader(String userHeader) {
            this.userHeader = userHeader;
        }

        public String getSelectType() {
            return selectType;
        }

        public void setSelectType(String selectType) {
            this.selectType = selectType;
        }

        public String getSelectType2() {
            return selectType2;
        }

        public void setSelectType2(String selectType2) {
            this.selectType2 = selectType2;
        }

        public List<VoteItemDTO> getVoteItem() {
            return voteItem;
        }

        public void setVoteItem(List<VoteItemDTO> voteItem) {
            this.voteItem = voteItem;
        }

        public int getvNums() {
            return vNums;
        }

        public void setvNums(int vNums) {
            this.vNums = vNums;
        }

        public String getvTitle() {
            return vTitle;
        }

        public void setvTitle(String vTitle) {
            this.vTitle = vTitle;
        }

        public String getvCode() {
            return vCode;
        }

        public void setvCode(String vCode) {
            this.vCode = vCode;
        }

        public String getvTo() {
            return vTo;
        }

        public void setvTo(String vTo) {
            this.vTo = vTo;
        }

        public static class VoteItemDTO {
            private String itemCode;
            private String itemContent;
            private boolean isSelect;

            public String getItemCode() {
                return itemCode;
            }

            public void setItemCode(String itemCode) {
                this.itemCode = itemCode;
            }

            public String getItemContent() {
                return itemContent;
            }

            public void setItemContent(String itemContent) {
                this.itemContent = itemContent;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }
        }
    }
}
