/*
 * The result of a room vote: the count of each option.
 */
package com.zalvalio.cheers.entity;

import java.util.List;

public class ScWineRaceVoteUserlistEntity {
    public static class DataDTO {
        private List<VoteResultDTO> voteResult;
        private VoteInfoDTO voteInfo;
        private String currentUserVoteItems;

        public VoteInfoDTO getVoteInfo() {
            return voteInfo;
        }

        public void setVoteInfo(VoteInfoDTO voteInfo) {
            this.voteInfo = voteInfo;
        }

        public String getCurrentUserVoteItems() {
            return currentUserVoteItems;
        }

        public void setCurrentUserVoteItems(String currentUserVoteItems) {
            this.currentUserVoteItems = currentUserVoteItems;
        }

        /** The vote itself: its title, who started it and how many people voted. */
        public static class VoteInfoDTO {
            private String vTitle;
            private String userName;
            private String userHeader;
            private int realVoteNums;

            public String getVTitle() {
                return vTitle;
            }

            public void setVTitle(String vTitle) {
                this.vTitle = vTitle;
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

            public int getRealVoteNums() {
                return realVoteNums;
            }

            public void setRealVoteNums(int realVoteNums) {
                this.realVoteNums = realVoteNums;
            }
        }

        public List<VoteResultDTO> getVoteResult() {
            return voteResult;
        }

        public void setVoteResult(List<VoteResultDTO> voteResult) {
            this.voteResult = voteResult;
        }

        public static class VoteResultDTO {
            private String itemCode;
            private String itemContent;
            private int nums;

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

            public int getNums() {
                return nums;
            }

            public void setNums(int nums) {
                this.nums = nums;
            }
        }
    }
}
