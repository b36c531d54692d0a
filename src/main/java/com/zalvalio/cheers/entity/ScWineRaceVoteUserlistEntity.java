/*
 * The result of a room vote: the count of each option.
 */
package com.zalvalio.cheers.entity;

import java.util.List;

public class ScWineRaceVoteUserlistEntity {
    public static class DataDTO {
        private List<VoteResultDTO> voteResult;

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
