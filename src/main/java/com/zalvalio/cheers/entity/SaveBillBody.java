/*
 * Groups a user code, a list of user codes, a raceno value and an rbMoney amount, with plain
 * accessors and no validation.
 */
package com.zalvalio.cheers.entity;

import java.util.List;

public class SaveBillBody {
    private String userCode;
    private List<String> userList;
    private String raceno;
    private String rbMoney;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getRaceno() {
        return raceno;
    }

    public void setRaceno(String raceno) {
        this.raceno = raceno;
    }

    public List<String> getUserList() {
        return userList;
    }

    /**
     * Stores the caller's list reference itself rather than a copy, so later changes to that list
     * show through getUserList; a null list stays null.
     */
    public void setUserList(List<String> userList) {
        this.userList = userList;
    }

    public String getRbMoney() {
        return rbMoney;
    }

    public void setRbMoney(String rbMoney) {
        this.rbMoney = rbMoney;
    }
}
