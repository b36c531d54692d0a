/*
 * One page of the members of a party room, with their RTC uid and mic, camera and chat states.
 */
package com.zalvalio.cheers.entity;

import java.util.List;

public class ListWineRaceUserEntity {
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
            private String userCode;
            private String userName;
            private String userHeader;
            private int userLevel;
            private String userTypeStr;
            private String sexType;
            private int swCode;
            private int audioStatus;
            private int videoStatus;
            private int textStatus;
            private String rank;
            private String host;
            private boolean select;
            private boolean more;

            public String getUserCode() {
                return userCode;
            }

            public void setUserCode(String userCode) {
                this.userCode = userCode;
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

            public int getUserLevel() {
                return userLevel;
            }

            public void setUserLevel(int userLevel) {
                this.userLevel = userLevel;
            }

            public String getUserTypeStr() {
                return userTypeStr;
            }

            public void setUserTypeStr(String userTypeStr) {
                this.userTypeStr = userTypeStr;
            }

            public String getSexType() {
                return sexType;
            }

            public void setSexType(String sexType) {
                this.sexType = sexType;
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

            public int getVideoStatus() {
                return videoStatus;
            }

            public void setVideoStatus(int videoStatus) {
                this.videoStatus = videoStatus;
            }

            public int getTextStatus() {
                return textStatus;
            }

            public void setTextStatus(int textStatus) {
                this.textStatus = textStatus;
            }

            public String getRank() {
                return rank;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public String getHost() {
                return host;
            }

            public void setHost(String host) {
                this.host = host;
            }

            public boolean getSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public boolean getMore() {
                return more;
            }

            public boolean isMore() {
                return more;
            }

            public void setMore(boolean more) {
                this.more = more;
            }
        }
    }
}
