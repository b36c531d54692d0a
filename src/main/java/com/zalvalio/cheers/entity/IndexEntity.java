/*
 * Holds five summary figures, every one typed as a String, so counts and money values come through
 * as text with no arithmetic or formatting done here.
 */
package com.zalvalio.cheers.entity;

public class IndexEntity {

    /**
     * Each figure below stays null until its setter runs; callers that need numbers must parse the
     * text themselves.
     */
    private String userCount;//总用户
    private String todayOrderCount;//今日订单
    private String userBalance; //用户余额
    /**
     * Monthly and daily income are separate fields; neither is derived from the other here.
     */
    private String thisMonthMoney;//本月收入
    private String todayMoney;//今日收入

    public String getUserCount() {
        return userCount;
    }

    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }

    public String getTodayOrderCount() {
        return todayOrderCount;
    }

    public void setTodayOrderCount(String todayOrderCount) {
        this.todayOrderCount = todayOrderCount;
    }

    public String getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(String userBalance) {
        this.userBalance = userBalance;
    }

    public String getThisMonthMoney() {
        return thisMonthMoney;
    }

    public void setThisMonthMoney(String thisMonthMoney) {
        this.thisMonthMoney = thisMonthMoney;
    }

    public String getTodayMoney() {
        return todayMoney;
    }

    public void setTodayMoney(String todayMoney) {
        this.todayMoney = todayMoney;
    }
}
