/*
 * A user's social home page: profile, counters and the current user's relation to it.
 */
package com.zalvalio.cheers.entity;

public class FindSocialHomepageEntity {
    public static class DataDTO {
        private String code;
        private String userName;
        private String userPhoto;
        private String userSex;
        private String userAge;
        private String userLabel;
        private String homeDes;
        private String fanNums;
        private String ralationNums;
        private String isRelation;
        private String followStatus;
        private String statusCode;
        private String followTotal;
        private String fansTotal;
        private String homeCode;

        public String getHomeCode() {
            return homeCode;
        }

        public void setHomeCode(String homeCode) {
            this.homeCode = homeCode;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public String getUserSex() {
            return userSex;
        }

        public void setUserSex(String userSex) {
            this.userSex = userSex;
        }

        public String getUserAge() {
            return userAge;
        }

        public void setUserAge(String userAge) {
            this.userAge = userAge;
        }

        public String getUserLabel() {
            return userLabel;
        }

        public void setUserLabel(String userLabel) {
            this.userLabel = userLabel;
        }

        public String getHomeDes() {
            return homeDes;
        }

        public void setHomeDes(String homeDes) {
            this.homeDes = homeDes;
        }

        public String getFanNums() {
            return fanNums;
        }

        public void setFanNums(String fanNums) {
            this.fanNums = fanNums;
        }

        public String getRalationNums() {
            return ralationNums;
        }

        public void setRalationNums(String ralationNums) {
            this.ralationNums = ralationNums;
        }

        public String getIsRelation() {
            return isRelation;
        }

        public void setIsRelation(String isRelation) {
            this.isRelation = isRelation;
        }

        public String getFollowStatus() {
            return followStatus;
        }

        public void setFollowStatus(String followStatus) {
            this.followStatus = followStatus;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        public String getFollowTotal() {
            return followTotal;
        }

        public void setFollowTotal(String followTotal) {
            this.followTotal = followTotal;
        }

        public String getFansTotal() {
            return fansTotal;
        }

        public void setFansTotal(String fansTotal) {
            this.fansTotal = fansTotal;
        }
    }
}
